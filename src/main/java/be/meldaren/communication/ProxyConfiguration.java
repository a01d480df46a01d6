/*
 * Holds the proxy host, port and NT credential parts for the HTTP client, and keeps them between
 * runs as a gzip-compressed serialized copy of itself in a per-user file. In memory the user name,
 * password and domain are raw bytes. save Base64-encodes them into a separate instance before
 * writing, and load reads that instance back and decodes the bytes into this one.
 * CommunicationThread calls load first; when it returns false, it fills an instance from a dialog,
 * optionally saves it, then configures the client from the host, port and credentials.
 */
package be.meldaren.communication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.httpclient.NTCredentials;
import org.apache.commons.httpclient.util.Base64;

public class ProxyConfiguration implements Serializable
{
	private String proxyHost;
	private int proxyPort;
	/**
	 * These three byte fields hold raw bytes in memory; only the copy written by save holds the
	 * Base64 form.
	 */
	private byte[] userName;
	private byte[] userPasswd;
	private byte[] userDomainName;

	/**
	 * Returns the proxyHost.
	 * @return String
	 */
	public String getProxyHost()
	{
		return proxyHost;
	}

	/**
	 * Sets the proxyHost.
	 * @param proxyHost The proxyHost to set
	 */
	public void setProxyHost(String proxyHost)
	{
		this.proxyHost = proxyHost;
	}

	/**
	 * Returns the proxyPort.
	 * @return int
	 */
	public int getProxyPort()
	{
		return proxyPort;
	}

	/**
	 * Sets the proxyPort.
	 * @param proxyPort The proxyPort to set
	 */
	public void setProxyPort(int proxyPort)
	{
		this.proxyPort = proxyPort;
	}

	/**
	 * Returns the userName.
	 * @return byte[]
	 */
	public byte[] getUserName()
	{
		return userName;
	}

	/**
	 * Sets the userName.
	 * @param userName The userName to set
	 */
	public void setUserName(byte[] userName)
	{
		this.userName = userName;
	}

	/**
	 * Returns the userPasswd.
	 * @return byte[]
	 */
	public byte[] getUserPasswd()
	{
		return userPasswd;
	}

	/**
	 * Sets the userPasswd.
	 * @param userPasswd The userPasswd to set
	 */
	public void setUserPasswd(byte[] userPasswd)
	{
		this.userPasswd = userPasswd;
	}

	/**
	 * Returns the userDomainName.
	 * @return byte[]
	 */
	public byte[] getUserDomainName()
	{
		return userDomainName;
	}

	/**
	 * Sets the userDomainName.
	 * @param userDomainName The userDomainName to set
	 */
	public void setUserDomainName(byte[] userDomainName)
	{
		this.userDomainName = userDomainName;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public getNTCredentials                                                             *
	//*                                                                                        *
	//******************************************************************************************
	public NTCredentials getNTCredentials()
	{
		// new String uses the platform default charset, matching the getBytes calls that fill
		// these fields; a null field here throws NullPointerException, so all three setters must
		// have been called first.
		String userName = new String(getUserName());
		String userPasswd = new String(getUserPasswd());
		String userDomain = new String(getUserDomainName());
		// The empty string fills the workstation host argument, so only user, password and domain
		// identify the proxy login.
		NTCredentials ntCred =
			new NTCredentials(
					userName,
					userPasswd,
					"",
					userDomain);
		return ntCred;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public boolean load                                                                 *
	//*                                                                                        *
	//******************************************************************************************
	public boolean load()
	{
		boolean fLoadSuccess = false;
		try
		{
			String dirName = 
					System.getProperty("user.home") +
					System.getProperty("file.separator") +
					".vea";
			File file = new File(dirName);
			// mkdir returns false without effect when the directory exists; on a first run it
			// creates it, and the open below then fails with FileNotFoundException.
			file.mkdir();
			String proxySettingsFileName = 
				dirName +
				System.getProperty("file.separator") +
				"proxySettings.dat";
			FileInputStream fis = new FileInputStream(proxySettingsFileName);
			GZIPInputStream gzis = new GZIPInputStream (fis);
			ObjectInputStream ois = new ObjectInputStream (gzis);
			// Fields of this object are assigned only after the whole object has been read, so a
			// failed read leaves them unchanged.
			ProxyConfiguration proxySettings = (ProxyConfiguration)ois.readObject();
			ois.close ();
			
			//: Copieer alle gelezen velden naar hier
			setProxyHost(proxySettings.proxyHost);
			setProxyPort(proxySettings.proxyPort);
			// Base64.decode reverses the encoding applied in save, restoring the raw bytes that
			// getNTCredentials expects.
			setUserName(Base64.decode(proxySettings.userName));
			setUserPasswd(Base64.decode(proxySettings.userPasswd));
			setUserDomainName(Base64.decode(proxySettings.userDomainName));
			fLoadSuccess = true;
		}
		catch (FileNotFoundException ex_)
		{
			fLoadSuccess = false;
		}
		catch (Exception ex_)
		{
			ex_.printStackTrace();
			fLoadSuccess = false;
		}
		return fLoadSuccess;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public boolean save                                                                 *
	//*                                                                                        *
	//******************************************************************************************
	public boolean save()
	{
		boolean fSaveSuccess = false;
		try
		{
			//: maak de directory indien nodig aan
			String dirName =
				System.getProperty("user.home") +
				System.getProperty("file.separator") +
				".vea";
			File file = new File(dirName);
			file.mkdir();
			String proxySettingsFileName = 
					dirName +
					System.getProperty("file.separator") +
					"proxySettings.dat";
			// Encoding goes into a fresh instance, so this object keeps its raw bytes and stays
			// usable for getNTCredentials after saving.
			ProxyConfiguration proxySettings = new ProxyConfiguration();

			//: Codeer de velden (Base64)
			proxySettings.setUserName(Base64.encode(getUserName()));
			proxySettings.setUserPasswd(Base64.encode(getUserPasswd()));
			proxySettings.setUserDomainName(Base64.encode(getUserDomainName()));

			//: Copieer alle andere velden
			proxySettings.setProxyHost(getProxyHost());
			proxySettings.setProxyPort(getProxyPort());
			
			//: Bewaar de gegevens
			FileOutputStream fos = new FileOutputStream(proxySettingsFileName);
			GZIPOutputStream gzos = new GZIPOutputStream(fos);
			ObjectOutputStream oos = new ObjectOutputStream(gzos);
			oos.writeObject (proxySettings);
			
			//: flush de stream voor de zekerheid
			oos.flush();
			oos.close ();
			gzos.finish ();
			// true only when every write step completed without an exception.
			fSaveSuccess = true;
		}
		catch (Exception ex_)
		{
			ex_.printStackTrace();
		}
		return fSaveSuccess;
	}
}
