// Stand-in for the central server, which is not part of this product: a small local replacement
// that serves what the client sends (file sync, parameter upload, login, users, dossiers).
package standin;

import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.dossier.DossierCriteria;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.io.CommunicationObject;
import be.meldaren.io.DossierObject;
import be.meldaren.io.ErrorObject;
import be.meldaren.io.SyncObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.zip.CRC32;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Answers the client's POSTs: the body is the gzip of a serialized CommunicationObject and so is
 * the answer. Data folder: the files the client syncs, users.xml (the user store) and dossiers/
 * (per dossier number the uploaded XML and its serialized AdminGegevens).
 */
public class StandInServer
{
	private final File data;
	private final File dossiers;
	private final File users;

	public StandInServer(File data)
	{
		this.data = data;
		this.dossiers = new File(data, "dossiers");
		this.users = new File(data, "users.xml");
	}

	/** Arguments: [port] [dataFolder], by default 8765 and stubs/data. */
	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
		File data = new File(args.length > 1 ? args[1] : "stubs/data");
		HttpServer server = start(port, data);
		System.out.println("Stand-in server on http://localhost:" + server.getAddress().getPort() + "/vea, data in " + data.getAbsolutePath());
	}

	/** Listens on this machine only; port 0 takes a free port (see getAddress()). */
	public static HttpServer start(int port, File data) throws IOException
	{
		StandInServer standIn = new StandInServer(data);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", standIn::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		CommunicationObject answer;
		try (ObjectInputStream in = new ObjectInputStream(new GZIPInputStream(exchange.getRequestBody())))
		{
			CommunicationObject request = (CommunicationObject) in.readObject();
			answer = answer(request);
			answer.setId(request.getId());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			answer = new CommunicationObject(CommunicationObject.ERROR, new ErrorObject(ErrorObject.PROGRAM_ERROR));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(new GZIPOutputStream(body)))
		{
			out.writeObject(answer);
		}
		exchange.sendResponseHeaders(200, body.size());
		exchange.getResponseBody().write(body.toByteArray());
		exchange.close();
	}

	synchronized CommunicationObject answer(CommunicationObject request) throws Exception
	{
		switch (request.communicationId)
		{
		case CommunicationObject.HELLO_REQUEST:
			return new CommunicationObject(CommunicationObject.HELLO_RESPONSE);
		case CommunicationObject.SHUTDOWN_REQUEST:
			return new CommunicationObject(CommunicationObject.SHUTDOWN_RESPONSE);
		case CommunicationObject.SYNC_REQUEST:
			SyncObject sync = (SyncObject) request.communicationData;
			return new CommunicationObject(CommunicationObject.SYNC_RESPONSE, new SyncObject((byte) (sync.id + 1), sync(sync)));
		case CommunicationObject.DOSSIER_REQUEST:
			DossierObject dossier = (DossierObject) request.communicationData;
			return new CommunicationObject(CommunicationObject.DOSSIER_RESPONSE, new DossierObject((byte) (dossier.id + 1), dossier(dossier)));
		default:
			return new CommunicationObject(CommunicationObject.UNKNOWN_REQUEST_ERROR, new ErrorObject(ErrorObject.UNSUPPORTED_REQUEST));
		}
	}

	private Object sync(SyncObject request) throws Exception
	{
		Object[] args = (Object[]) request.objectData;
		// Only a plain file name of the data folder, never a path.
		File file = new File(data, new File((String) args[0]).getName());
		switch (request.id)
		{
		case SyncObject.SYNC_FILE_REQUEST:
			if (!file.isFile())
				return null;
			byte[] bytes = Files.readAllBytes(file.toPath());
			CRC32 crc = new CRC32();
			crc.update(bytes);
			return crc.getValue() == ((Long) args[1]).longValue() ? null : bytes;
		case SyncObject.UPLOAD_FILE_REQUEST:
			Files.write(file.toPath(), (byte[]) args[1]);
			return null;
		default:
			throw new IllegalArgumentException("sync " + request.id);
		}
	}

	private Object dossier(DossierObject request) throws Exception
	{
		Object[] args = request.objectData instanceof Object[] ? (Object[]) request.objectData : null;
		switch (request.id)
		{
		case DossierObject.DOSSIER_LOGIN_REQUEST:
			for (SystemUserData user : readUsers())
				if (user.getUserName().equals(args[0]) && user.getUserPassword().equals(args[1]))
					return user;
			return null;
		case DossierObject.DOSSIER_GET_SYSTEM_USERS_REQUEST:
			return readUsers();
		case DossierObject.DOSSIER_INSERT_SYSTEM_USER_REQUEST:
			ArrayList<SystemUserData> userList = readUsers();
			SystemUserData added = (SystemUserData) request.objectData;
			int maxId = 0;
			for (SystemUserData user : userList)
				maxId = Math.max(maxId, user.getSystemUserId());
			added.setSystemUserId(maxId + 1);
			userList.add(added);
			writeUsers(userList);
			return added;
		case DossierObject.DOSSIER_UPDATE_SYSTEM_USER_REQUEST:
		case DossierObject.DOSSIER_DELETE_SYSTEM_USER_REQUEST:
			ArrayList<SystemUserData> stored = readUsers();
			SystemUserData changed = (SystemUserData) request.objectData;
			int index = 0;
			while (index < stored.size() && stored.get(index).getSystemUserId() != changed.getSystemUserId())
				index++;
			if (index == stored.size())
				throw new IllegalArgumentException("no user " + changed.getSystemUserId());
			if (request.id == DossierObject.DOSSIER_UPDATE_SYSTEM_USER_REQUEST)
				stored.set(index, changed);
			else
				stored.remove(index);
			writeUsers(stored);
			return request.id == DossierObject.DOSSIER_UPDATE_SYSTEM_USER_REQUEST ? changed : null;
		case DossierObject.DOSSIER_UPLOAD_REQUEST:
			dossiers.mkdirs();
			long nr = 1;
			for (String name : dossiers.list())
				if (name.endsWith(".xml"))
					nr = Math.max(nr, Long.parseLong(name.substring(0, name.length() - 4)) + 1);
			try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dossiers, nr + ".admin"))))
			{
				out.writeObject(args[1]);
			}
			Files.write(new File(dossiers, nr + ".xml").toPath(), (byte[]) args[2]);
			return Long.valueOf(nr);
		case DossierObject.DOSSIER_SEARCH_REQUEST:
			AdminGegevens criteria = (AdminGegevens) args[1];
			ArrayList<DossierCriteria> found = new ArrayList<DossierCriteria>();
			String[] names = dossiers.list();
			for (int i = 0; names != null && i < names.length; i++)
			{
				if (!names[i].endsWith(".admin"))
					continue;
				AdminGegevens admin;
				try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(dossiers, names[i]))))
				{
					admin = (AdminGegevens) in.readObject();
				}
				String criteriaPostcode = criteria.getPostcodeData() == null ? null : criteria.getPostcodeData().getPostcode();
				String postcode = admin.getPostcodeData() == null ? null : admin.getPostcodeData().getPostcode();
				if (matches(admin.getContact_naam(), criteria.getContact_naam())
						&& matches(admin.getContact_bedrijf(), criteria.getContact_bedrijf())
						&& matches(postcode, criteriaPostcode))
				{
					DossierCriteria hit = new DossierCriteria();
					hit.setDossierNr(Long.parseLong(names[i].substring(0, names[i].length() - 6)));
					hit.setAdminGegevens(admin);
					found.add(hit);
				}
			}
			return found;
		case DossierObject.DOSSIER_DOWNLOAD_REQUEST:
			File xml = new File(dossiers, request.objectData + ".xml");
			return xml.isFile() ? Files.readAllBytes(xml.toPath()) : null;
		default:
			throw new IllegalArgumentException("dossier " + request.id);
		}
	}

	/** An empty criterion matches anything; otherwise the value must contain it, ignoring case. */
	private static boolean matches(String value, String criterion)
	{
		if (criterion == null || criterion.trim().length() == 0)
			return true;
		return value != null && value.toLowerCase().contains(criterion.trim().toLowerCase());
	}

	@SuppressWarnings("unchecked")
	private ArrayList<SystemUserData> readUsers() throws IOException
	{
		try (XMLDecoder decoder = new XMLDecoder(new FileInputStream(users), null, null, StandInServer.class.getClassLoader()))
		{
			return (ArrayList<SystemUserData>) decoder.readObject();
		}
	}

	private void writeUsers(ArrayList<SystemUserData> userList) throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (XMLEncoder encoder = new XMLEncoder(bytes))
		{
			encoder.writeObject(userList);
		}
		String xml = bytes.toString(StandardCharsets.UTF_8.name()).replaceFirst("\\?>",
				"?>\n<!-- Stand-in for the central server, which is not part of this product: its user store (passwords as the client sends them, uppercase MD5 hex). -->");
		Files.write(users.toPath(), xml.getBytes(StandardCharsets.UTF_8));
	}
}
