/*
 * Holds the one dossier being edited, with the file it came from, and moves it between disk, the
 * Swing main window and the server. Dossiers are stored as XMLEncoder output with the .vbw
 * extension, and loadFile screens each file in a SAX pass before XMLDecoder may build objects from
 * it. Server work goes through CommunicationManager as DossierObject payloads wrapped in
 * DOSSIER_REQUEST messages: login, search, upload and download. Files meant for the server are
 * kept in a serialized upload.list in the user-settings folder, which markForUpload appends to and
 * uploadQueueList drains while connected. Registered listeners receive DossierEvents through
 * fireDossierEvent on the caller's thread.
 */
package be.meldaren.manager;

import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.io.CommunicationObject;
import be.meldaren.io.DossierObject;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.FileFunc;
import be.meldaren.util.Util;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * One shared instance from getInstance, so every caller works on the same dossier, path and
 * listener list.
 */
public class DossierManager
{
    /**
     * Tested as a substring of the lower-cased path, not as a suffix, by getFilePathToSave and
     * VeaFileFilter; upload swaps it for _u.vbw.
     */
    private final static String EXTENSION = ".vbw";

    // What XMLEncoder writes for a dossier. The decoder creates any class and calls any method a file
    // names, so loadFile lets nothing else through to it.
    private final static List<String> DOSSIER_ELEMENTS = Arrays.asList( "java", "object", "void", "array", "null",
        "string", "boolean", "byte", "char", "short", "int", "long", "float", "double" );
    /**
     * Classes outside be.meldaren.data. that an element may name in its class attribute;
     * checkDossierFile refuses any other class.
     */
    private final static List<String> DOSSIER_CLASSES = Arrays.asList( "java.util.ArrayList", "java.util.HashMap", "java.util.Date" );
    /**
     * Methods allowed in a method attribute with any child elements; any other method counts as a
     * getter, must start with get or is, may not be getClass and may have no child element.
     */
    private final static List<String> DOSSIER_METHODS = Arrays.asList( "add", "put", "remove", "clear", "set", "get" );

    private static DossierManager theInstance = null;

    /**
     * Starts as an empty dossier; newDossier and load replace it and save writes it.
     */
    protected Dossier              dossier = new Dossier();
    /**
     * Null or empty means the dossier has no file yet, so save asks for one first.
     */
    protected String               dossierFilePath;
    /**
     * Notified in insertion order; ArrayList allows the same listener twice.
     */
    protected ArrayList<DossierManagerListener> listenerList = new ArrayList<DossierManagerListener>();

    private DossierManager()
    {
    }

    public static DossierManager getInstance()
    {
        if ( theInstance == null )
        {
            theInstance = new DossierManager();
        }
        return theInstance;
    }

    public String getDossierFilePath() { return dossierFilePath; }

    /**
     * Tries the server with the hex MD5 of the password and on success remembers the name and
     * hash; if every try failed and the communication thread is not connected, the name and hash
     * held by UserSettingManager are checked instead, so a login can succeed offline.
     */
    public boolean login( String userName, String password ) throws Exception
    {
        // Encrypt the password
        String hexPasswd = encryptPassword( password );

        boolean bIsOk = false;
        // retry-- > 0 starting from 3 runs the body for 3, 2 and 1, so at most three tries, ending
        // early at the first success.
        int retry = 3;
        while ( retry-- > 0 && ! bIsOk )
        {
            try
            {
                System.out.println( "Logging in user : " + userName );
                // CommunicationManager.login catches its own exceptions and returns null, so a
                // refused login and a failed request both count as a failed try.
                SystemUserData systemUser = CommunicationManager.getInstance().login( userName, hexPasswd );
                if ( systemUser != null )
                {
                    bIsOk = true;
                    // Update the system user
                    UserSettingManager.getInstance().setSystemUser( systemUser );
                    System.out.println( "Logging in ok!" );
                }
                else
                {
                    System.out.println( "User or password failed!" );
                }
            }
            catch ( Exception ex_ )
            {
                System.out.println( "Logging in failed : " + ex_.getMessage() );
            }
        }

        if ( bIsOk )
        {
            // Store username and hashed password (salted again on disk)
            UserSettingManager.getInstance().setLastUserName( userName );
            UserSettingManager.getInstance().setLastUserPassword( hexPasswd );
        }

        // The cache is used only when the server tries all failed and there is no connection; a
        // wrong password while connected returns false.
        if ( ! bIsOk && ! CommunicationManager.getInstance().getCommunicationThread().isConnected()  )
        {
            // Could not connect to the vea server (offline ...)
            System.out.println( "Logging in from cache ..." );
            // Check stored username / password
            String lastUserName = UserSettingManager.getInstance().getLastUserName();
            // Both the name and the hash must match what UserSettingManager holds.
            if ( Util.equals( userName, lastUserName ) && UserSettingManager.getInstance().isLastUserPassword( hexPasswd ) )
            {
                bIsOk = true;
                System.out.println( "Logging in ok!" );
            }
        }
        return bIsOk;
    }

    /**
     * Sends the current system user and the criteria as a two-element array and returns the
     * server's list; a server error or a missing connection surfaces as an exception from
     * addRequestAndWait.
     */
    public ArrayList search( AdminGegevens searchCriteria ) throws Exception
    {
        Object[] searchData = new Object[2];
        searchData[0] = UserSettingManager.getInstance().getSystemUser();
        searchData[1] = searchCriteria;
        DossierObject dosObj = new DossierObject( DossierObject.DOSSIER_SEARCH_REQUEST, searchData );
        CommunicationObject commObj = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dosObj );
        CommunicationObject response = CommunicationManager.getInstance().addRequestAndWait( commObj );
        DossierObject respObj = ( DossierObject ) response.communicationData;
        return ( ArrayList ) respObj.objectData;
    }

    public void setDossierFilePath( String dossierFilePath )
    {
        this.dossierFilePath = dossierFilePath;
        // The path is appended to the localized application title, so an empty path leaves the
        // title followed by one space.
        MainFrame.getInstance().setTitle( LocaleStrings.getString( "TITLE_APPLICATION" ) + " " + this.dossierFilePath );
    }

    public Dossier getDossier()
    {
        return dossier;
    }

    public void setDossier(Dossier dossier)
    {
        // Leaves the path and the window title unchanged; newDossier and load call
        // setDossierFilePath right after.
        this.dossier = dossier;
    }

    public void newDossier()
    {
        // Clearing the path makes the next save ask for a file.
        setDossier( new Dossier() );
        setDossierFilePath( "" );
        MainFrame.getInstance().load();
    }

    /**
     * Does nothing when the chooser is cancelled. The folder becomes the default before the file
     * is read, so it is kept even if loadFile refuses the file; then the dossier and path stay as
     * they were and the error message is shown.
     */
    public void load()
    {
        // Find the file to be opened
        File f = getFileToOpen();
        if ( f != null )
        {
            try
            {
                // Save the folder of the dossier to the user profile
                UserSettingManager.getInstance().setDefaultDossierPath( f.getParent() );
                // Load the file
                Dossier newDossier = loadFile( f );
                // Set the file path
                setDossier( newDossier );
                setDossierFilePath( f.getAbsolutePath() );

                // Sync the dossier form with the data
                MainFrame.getInstance().load();
            }
            catch ( Exception ex )
            {
                ex.printStackTrace();
                MainFrame.showErrorMessage( ex.getMessage() );
            }
        }
    }

    /**
     * checkDossierFile runs before the stream is opened and throws on the first disallowed
     * element, so XMLDecoder is reached only by files that passed it. Only the first object is
     * read and cast; a root that is not a Dossier gives a ClassCastException.
     */
    public Dossier loadFile( File f ) throws Exception
    {
        checkDossierFile( f );
        FileInputStream fis = new FileInputStream( f );
        XMLDecoder xml_decoder = new XMLDecoder( fis );
        return ( Dossier ) xml_decoder.readObject();
    }

    /**
     * Refuses a file that names an element, a class or a method that a saved dossier does not hold;
     * a getter XMLEncoder wrote for a shared value is let through only without arguments.
     */
    private static void checkDossierFile( File f ) throws Exception
    {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // The parser rejects any document with a DOCTYPE declaration, so no DTD or entity
        // definition is processed, and such a file never reaches XMLDecoder.
        factory.setFeature( "http://apache.org/xml/features/disallow-doctype-decl", true );
        factory.newSAXParser().parse( f, new DefaultHandler()
        {
            // Set while inside an element whose method is not in DOSSIER_METHODS; any child
            // element then fails the check.
            boolean bInGetter = false;

            @Override
            public void startElement( String uri, String localName, String qName, Attributes attributes ) throws SAXException
            {
                String className = attributes.getValue( "class" );
                String method = attributes.getValue( "method" );
                // An element passes when it is not inside a getter, its tag is in
                // DOSSIER_ELEMENTS, it has no property="class", and its class attribute is absent,
                // is on the root java element, starts with be.meldaren.data. or is in
                // DOSSIER_CLASSES; e.g. object class="java.util.HashMap" passes, object
                // class="java.io.File" fails.
                boolean bAllowed = ! bInGetter && DOSSIER_ELEMENTS.contains( qName ) && ! "class".equals( attributes.getValue( "property" ) )
                    && ( className == null || qName.equals( "java" ) || className.startsWith( "be.meldaren.data." ) || DOSSIER_CLASSES.contains( className ) );
                // Set after bAllowed, so this element is judged by the parent's state and its
                // children by its own; e.g. method="add" allows children, method="getName" passes
                // with none, method="exec" fails.
                bInGetter = method != null && ! DOSSIER_METHODS.contains( method );
                // && binds tighter than ||, so the getter-name test applies only when bInGetter is
                // set.
                if ( ! bAllowed || bInGetter && ( method.equals( "getClass" ) || ! method.startsWith( "get" ) && ! method.startsWith( "is" ) ) )
                {
                    // The SAXException leaves parse and loadFile unchanged, and load shows its
                    // localized message to the user.
                    throw new SAXException( LocaleStrings.getString( "ERR_FILE_NOT_A_DOSSIER" ) );
                }
            }

            @Override
            public void endElement( String uri, String localName, String qName )
            {
                // A getter cannot have children, so the only end tag seen while the flag is set is
                // the getter's own.
                bInGetter = false;
            }
        } );
    }

    /**
     * Opens in the remembered dossier folder when one is set; returns null on cancel, which load
     * treats as nothing to do.
     */
    public File getFileToOpen()
    {
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode( JFileChooser.FILES_ONLY );
        fc.setFileFilter( new VeaFileFilter() );
        fc.setMultiSelectionEnabled( false );
        String defaultPath = UserSettingManager.getInstance().getDefaultDossierPath();
        if ( defaultPath != null && defaultPath.length() > 0 )
        {
            fc.setCurrentDirectory( new File( defaultPath ) );
        }
        if ( fc.showOpenDialog( MainFrame.getInstance() ) == JFileChooser.APPROVE_OPTION )
        {
            return fc.getSelectedFile();
        }
        return null;
    }

    public boolean Validate()
    {
        // The result comes entirely from MainFrame.Validate.
        return MainFrame.getInstance().Validate();
    }

    /**
     * Returns an empty string on cancel, which save and download check for. The chosen folder
     * becomes the default, and .vbw is appended only when the lower-cased path does not contain it
     * anywhere, e.g. /d/case becomes /d/case.vbw while /d/case.VBW is kept as typed.
     */
    public String getFilePathToSave()
    {
        // Display a dialog to save the file
        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode( JFileChooser.FILES_ONLY );
        fc.setFileFilter( new VeaFileFilter() );
        fc.setMultiSelectionEnabled( false );
        String defaultPath = UserSettingManager.getInstance().getDefaultDossierPath();
        if ( defaultPath != null && defaultPath.length() > 0 )
        {
            fc.setCurrentDirectory( new File( defaultPath ) );
        }
        if ( fc.showSaveDialog( MainFrame.getInstance() ) != JFileChooser.APPROVE_OPTION )
        {
            // User selected cancel
            return "";
        }

        // Save the folder of the dossier to the user profile
        File selFile = fc.getSelectedFile();
        UserSettingManager.getInstance().setDefaultDossierPath( selFile.getParent() );
        // Check for the correct file extension
        String filePath = selFile.getAbsolutePath();
        String lcfilePath = filePath.toLowerCase();
        if ( lcfilePath.indexOf( EXTENSION ) == -1 )
        {
            filePath += EXTENSION;
        }
        return filePath;
    }

    public void save( boolean bSaveAs )
    {
        try
        {
            // Test if the dossier was uploaded to the server
            try
            {
                // A number above zero means the server already holds this dossier.
                long dossierNummer = dossier != null ? dossier.getDossierNummer() : 0L;
                if ( dossierNummer > 0L )
                {
                    // The dossier is already uploaded to the server
                    // The dossier number should be cleared before saving to file!
                    if ( JOptionPane.showConfirmDialog( MainFrame.getInstance(),
                        LocaleStrings.getString( "QUESTION_CLEAR_DOSSIER_NR" ),
                        LocaleStrings.getString( "TITLE_CLEAR_DOSSIER_NR" ),
                        JOptionPane.YES_NO_OPTION ) == JOptionPane.YES_OPTION )
                    {
                        // The number is cleared before a path is asked for, so a cancel below must
                        // restore it.
                        dossier.setDossierNummer( 0L );
                    }
                    else
                    {
                        // Stop saving
                        return;
                    }
                }

                // A path is asked for on Save As or when the dossier has never had a file.
                if ( bSaveAs || dossierFilePath == null || dossierFilePath.length() == 0 )
                {
                    // Find the file to be saved
                    String filePath = getFilePathToSave();
                    if ( filePath != null && filePath.length() > 0 )
                    {
                        // Set the file path
                        setDossierFilePath( filePath );
                    }
                    else
                    {
                        // User selected cancel: nothing is saved and the dossier keeps its number
                        dossier.setDossierNummer( dossierNummer );
                        return;
                    }
                }

                MainFrame.getInstance().save();
                // Save the file
                save( dossier, new File( dossierFilePath ) );
            }
            catch ( FileNotFoundException ex_fnf )
            {
                // FileNotFoundException extends IOException, so it must be caught before it; all
                // three handlers print the trace and show the message.
                ex_fnf.printStackTrace();
                MainFrame.showErrorMessage( ex_fnf.getMessage() );
            }
            catch ( IOException ex_io )
            {
                ex_io.printStackTrace();
                MainFrame.showErrorMessage( ex_io.getMessage() );
            }
        }
        catch ( Exception ex_ )
        {
            ex_.printStackTrace();
            MainFrame.showErrorMessage( ex_.getMessage() );
        }
    }

    /**
     * Used by save(boolean) for the chosen path and by upload to write a numbered dossier back
     * over its file.
     */
    private void save( Dossier p_dossier, File file ) throws Exception
    {
        // Store the dossier to disk
        FileOutputStream fos = new FileOutputStream( file );
        save( p_dossier, fos );
        fos.close();
    }

    private void save( Dossier p_dossier, OutputStream os ) throws Exception
    {
        // The encoder and the given stream are both closed here; a ByteArrayOutputStream still
        // yields its bytes afterwards, which upload relies on.
        XMLEncoder enc = new XMLEncoder( os );
        enc.writeObject( p_dossier );
        enc.flush();
        enc.close();
        os.flush();
        os.close();
    }

    /**
     * Reads the list, appends the absolute path and writes the whole list back. A missing or
     * unreadable list is only logged and replaced by an empty one, so the first call creates the
     * file; the same path can be queued more than once.
     */
    public void markForUpload( File p_dossierFilePath ) throws Exception
    {
        // Add the filename to the list of files to upload
        File uploadQueuePathName = new File( UserSettingManager.USERSETTING_PATH_NAME + File.separator + "upload.list" );
        ArrayList queueList = new ArrayList();
        try
        {
            FileInputStream fis = new FileInputStream( uploadQueuePathName );
            ObjectInputStream ois = new ObjectInputStream( fis );
            queueList = ( ArrayList ) ois.readObject();
            ois.close();
            fis.close();
        }
        catch ( Exception ex_ )
        {
            ex_.printStackTrace();
        }
        // Add the current file
        queueList.add( p_dossierFilePath.getAbsolutePath() );
        // Write to disk
        FileOutputStream fos = new FileOutputStream( uploadQueuePathName );
        ObjectOutputStream oos = new ObjectOutputStream( fos );
        oos.writeObject( queueList );
        oos.close();
        fos.close();
    }

    public void uploadQueueList()
    {
        // Nothing is read or uploaded without a connection, and the list on disk stays as it is.
        if ( ! CommunicationManager.getInstance().getCommunicationThread().isConnected() )
        {
            return;
        }
        try
        {
            // Check if we have a queue list to be send to the server
            File uploadQueuePathName = new File( UserSettingManager.USERSETTING_PATH_NAME + File.separator + "upload.list" );
            ArrayList queueList = new ArrayList();
            try
            {
                FileInputStream fis = new FileInputStream( uploadQueuePathName );
                ObjectInputStream ois = new ObjectInputStream( fis );
                queueList = ( ArrayList ) ois.readObject();
                ois.close();
                fis.close();
            }
            catch ( Exception ex_ )
            {
                ex_.printStackTrace();
            }
            try
            {
                // Go the list backwards!!
                for ( int idx = queueList.size() - 1; idx >= 0; idx-- )
                {
                    // Walking from the end keeps the indexes still to visit valid after remove;
                    // the first failing upload ends the loop. E.g. with [a, b, c], c is uploaded
                    // and removed, b fails, and [a, b] is written back.
                    String filePath = ( String ) queueList.get( idx );
                    // Upload
                    upload( new File( filePath ) );
                    // Remove from list
                    queueList.remove( idx );
                }
            }
            catch ( Exception ex_ )
            {
                ex_.printStackTrace();
            }
            finally
            {
                // Always write the list back to the disk (empty if ok, otherwise with
                // the entries that were not processed)
                FileOutputStream fos = new FileOutputStream( uploadQueuePathName );
                ObjectOutputStream oos = new ObjectOutputStream( fos );
                oos.writeObject( queueList );
                oos.close();
                fos.close();
            }

            // Sleep one second
            Thread.sleep( 1000 );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Reads the file through the same screen as loadFile and acts only when its number is 0;
     * otherwise the file is left alone and its own path is returned. A new dossier is sent as
     * encoded XML with the user and admin data, and the returned number and a display number of
     * userName_number are saved into the file before it is renamed, e.g. /d/case.vbw with number
     * 42 for user1 becomes /d/case_u.vbw showing user1_42.
     */
    public String upload( File p_dossierFilePath ) throws Exception
    {
        String newFilename = p_dossierFilePath.getPath();
        try
        {
            Dossier l_dossier = loadFile( p_dossierFilePath );
            // 0 marks a dossier the server has not numbered yet; save(boolean) sets a number back
            // to 0 when the user agrees.
            if ( l_dossier.getDossierNummer() == 0L )
            {
                // We have a new dossier
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Serialize to memory
                save( l_dossier, baos );

                // Sent in the order system user, admin data, encoded XML bytes; the reply holds
                // the new number as a Long.
                Object[] dossierData = new Object[3];
                dossierData[0] = UserSettingManager.getInstance().getSystemUser();
                dossierData[1] = l_dossier.getAdmin_gegevens();
                dossierData[2] = baos.toByteArray();
                DossierObject dosObj = new DossierObject( DossierObject.DOSSIER_UPLOAD_REQUEST, dossierData );
                CommunicationObject commObj = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dosObj );
                CommunicationObject response = CommunicationManager.getInstance().addRequestAndWait( commObj );
                DossierObject respObj = ( DossierObject ) response.communicationData;
                Long dossierNr = ( Long ) respObj.objectData;
                System.out.println( "Dossier uploaded : DossierNummer : " + dossierNr.toString() );
                // Set dossierNummer
                l_dossier.setDossierNummer( dossierNr );
                // Reset dossierNummerScherm
                l_dossier.setDossierNummerScherm( UserSettingManager.getInstance().getSystemUser().getUserName() + "_" + Long.toString( dossierNr.longValue() ) );
                // Rename filename to u.vbw (upload)
                newFilename = newFilename.replace( EXTENSION, "_u.vbw" );
                // Store dossier back to disk
                save( l_dossier, p_dossierFilePath );
                // Rename file
                p_dossierFilePath.renameTo( new File( newFilename ) );
            }
        }
        catch ( Exception ex_ )
        {
            ex_.printStackTrace();
            // Rethrowing lets uploadQueueList stop and keep this entry and the ones before it in
            // the list.
            throw ex_;
        }
        return newFilename;
    }

    /**
     * Fetches a dossier by number and writes the returned bytes unchanged to the path the user
     * picks; a null payload shows an error instead. The bytes are not screened here, only when
     * later opened through loadFile.
     */
    public void download( long dossierNr )
    {
        try
        {
            DossierObject dosObj = new DossierObject( DossierObject.DOSSIER_DOWNLOAD_REQUEST, new Long( dossierNr ) );
            CommunicationObject commObj = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dosObj );
            CommunicationObject response = CommunicationManager.getInstance().addRequestAndWait( commObj );
            DossierObject respObj = ( DossierObject ) response.communicationData;
            byte[] dossierData = ( byte[] ) respObj.objectData;
            if ( dossierData != null )
            {
                String selectedDossierFilePath = getFilePathToSave();
                if ( selectedDossierFilePath != null && selectedDossierFilePath.length() > 0 )
                {
                    // Store the dossier to disk
                    FileFunc.writeBinaryFile( new File( selectedDossierFilePath ), dossierData );
                }
                String strSubject = String.format( LocaleStrings.getString( "LBL_DOWNLOAD_DOSSIER" ), selectedDossierFilePath );
                JOptionPane.showMessageDialog( null, strSubject, LocaleStrings.getString( "TITLE_DOWNLOAD_DOSSIER" ), JOptionPane.INFORMATION_MESSAGE );
            }
            else
            {
                JOptionPane.showMessageDialog( null, LocaleStrings.getString( "ERR_DOWNLOADING_DOSSIER" ), LocaleStrings.getString( "ERR_TITLE" ), JOptionPane.ERROR_MESSAGE );
            }
        }
        catch ( Exception ex_ )
        {
            ex_.printStackTrace();
            JOptionPane.showMessageDialog( null, ex_.getMessage(), LocaleStrings.getString( "ERR_TITLE" ), JOptionPane.ERROR_MESSAGE );
        }
    }

	/**
	 * Returns the MD5 digest of the password's bytes, taken in the platform default charset, as 32
	 * upper-case hex digits, two per byte with the high nibble first; e.g. a byte 0x3A adds 3 then
	 * A.
	 */
	public static String encryptPassword( String password ) throws Exception
	{
		String hexpasswd  = "";
		MessageDigest md5 = MessageDigest.getInstance( "MD5" );
		byte[] md5passwd  = md5.digest( password.getBytes() );

		for ( int i = 0; i < md5passwd.length; i++ )
		{	hexpasswd = hexpasswd + Integer.toHexString( ( ( md5passwd[ i ] & 0xF0 ) >> 4 ) ).toUpperCase();
			hexpasswd = hexpasswd + Integer.toHexString( ( md5passwd[ i ] & 0xF ) ).toUpperCase();
		}

		return hexpasswd;
	}

    public void addDossierManagerListener( DossierManagerListener l )
    {
        // Adding the same listener twice makes fireDossierEvent call it twice.
        listenerList.add( l );
    }

    public void removeDossierManagerListener( DossierManagerListener l )
    {
        // ArrayList.remove takes out only the first matching entry per call.
        listenerList.remove( l );
    }

    public void fireDossierEvent( DossierEvent e )
    {
        for ( DossierManagerListener l : listenerList )
        {
            // Each listener runs in turn on the caller's thread, before the next one is called.
            l.onDossierEvent( e );
        }
    }

	// ********************************************************************
	//    CLASS VeaFileFilter
	// ********************************************************************
	public class VeaFileFilter extends FileFilter
	{
		/**
		 * Accepts directories, so the user can browse, and files whose lower-cased absolute path
		 * contains .vbw anywhere, e.g. /d/case.VBW; a null file is rejected.
		 */
		@Override
		public boolean accept( File f )
		{
			if( f != null )
			{
				String filePath   = f.getAbsolutePath();
				String lcFilePath = filePath.toLowerCase();

				if( lcFilePath.indexOf( EXTENSION ) != -1 || f.isDirectory() )
				{
					return true;
				}
			}

			return false;
		}

		@Override
		public String getDescription()
		{
			// The text is looked up in LocaleStrings under MAIN, so it follows the active locale.
			return LocaleStrings.getString( LocaleStrings.MAIN, "LBL_FILE_EXTENSION_DESCRIPTION" );
		}
	} // End VeaFileFilter

}
