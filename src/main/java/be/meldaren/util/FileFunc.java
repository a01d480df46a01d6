/*
 * Static helpers that read or write a whole file as text or bytes, copy a text file, and compute a
 * file's CRC32. Each call opens its own streams for a single pass over the file, and failures
 * reach the caller as exceptions.
 */
package be.meldaren.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public final class FileFunc{
	/**
	 * Replaces any existing content of the file, encoding the string with FileWriter's default
	 * charset.
	 */
	public static  void writeFile(File outputFile, String data) throws Exception{
		FileWriter out = new FileWriter(outputFile);


		try{
			out.write(data);
		}
		finally{
			out.close();
		}
	}
	public static  void writeBinaryFile(File outputFile, byte[] data) throws Exception{
		FileOutputStream fos = new FileOutputStream(outputFile);
		try{
			fos.write(data);
		}
		finally{
			fos.close();
		}
	}

	public static  String readFile(File inputFile) throws Exception{
		FileReader        fileReader = new FileReader(inputFile);
		BufferedReader    bufReader =  new BufferedReader(fileReader);
		StringBuffer strBuffer = new StringBuffer();

		// TODO streaming
		while (true){
			// readLine strips line terminators and nothing is put back, so a file holding "a",
			// newline, "b" comes back as "ab".
			String line = bufReader.readLine();
			if (line == null)
				break;

			strBuffer.append(line);
		}


		return strBuffer.toString();
	}

	public static  byte[] readBinaryFile(File inputFile) throws Exception{

		byte[] bytelist = null;
		FileInputStream fis = new FileInputStream(inputFile);
		DataInputStream dis = new DataInputStream(fis);
		try{
			int i = 0;
			int numbytes = 0;
			int len = 4096;
			long fileLength = inputFile.length();
			// An empty file leaves bytelist null, so callers get null rather than an empty array.
			if (fileLength > 0){
				bytelist = new byte[(int)fileLength];  // TODO limit!!!
				try{
					while (i < fileLength && numbytes != -1){
						// Clips the chunk to what remains, so a 10000-byte file is read as
						// requests of 4096, 4096 and then 1808 bytes.
						if (i + len > bytelist.length) {
							len = bytelist.length - i;
						}
						numbytes = dis.read(bytelist, i, len);
						i += numbytes;
					}
				}
				catch(EOFException e){}
			}
		}
		finally{
			dis.close();
			fis.close();
		}

		return bytelist;
	}
	public static  void copyFile(File inputFile, File outputFile) throws Exception{
		int c;
		FileReader    in  = new FileReader(inputFile);
		FileWriter    out = new FileWriter(outputFile);
		try{
			// Copies one char at a time through the default charset, so the data is decoded and
			// re-encoded rather than copied byte for byte.
			while ((c = in.read()) != -1) {
				out.write(c);
			}
		}
		finally{
			in.close();
			out.close();
		}
	}


	public static Long getCRCFromFile(File file) throws Exception{
		try{

			FileInputStream fileIS = new FileInputStream(file.getAbsolutePath());

			CheckedInputStream   check = new CheckedInputStream(fileIS, new CRC32());
			BufferedInputStream in = new BufferedInputStream(check);

			// The CRC32 is updated as bytes pass through the CheckedInputStream, so the whole file
			// must be read before getChecksum holds the full value.
			while (in.read() != -1) {
				// Read file in completely
			}

			Long crc = new Long(check.getChecksum().getValue());

			in.close();
			check.close();
			fileIS.close();

			return crc;
		}
		catch (Exception e) {
			// Prints the trace, then rethrows so callers still see the failure.
			e.printStackTrace();
			throw e;
		}
	}


}
