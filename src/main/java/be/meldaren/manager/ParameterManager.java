/*
 * Loads, syncs, saves and uploads the program's parameter tables. init creates the settings
 * directory under the user's home. It then asks the server, through CommunicationManager, for
 * newer copies of the parameter XML, the resource bundles and two CSV files, comparing them by
 * CRC. Next it parses the XML into one HashMap of Parameter objects per section and passes the CSV
 * paths to GraadDagen and WarmteMonotoon. Callers read and replace the tables on the single shared
 * instance, saveXML writes them back in a fixed section order, and upload sends the edited files
 * to the server; FilterPostcodesForUser needs postcodes loaded first.
 */
package be.meldaren.manager;

import be.meldaren.Constants;
import be.meldaren.communication.CommunicationThread;
import be.meldaren.data.IntKey;
import be.meldaren.data.Parameter;
import be.meldaren.data.ParameterXMLHandler;
import be.meldaren.data.graaddagen.GraadDagen;
import be.meldaren.data.meteo.WarmteMonotoon;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.io.CommunicationObject;
import be.meldaren.io.SyncObject;
import be.meldaren.resources.Resources;
import be.meldaren.util.FileFunc;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Every table is held as a raw HashMap, so callers cast the values to Parameter or a subclass such
 * as PostcodesData when they read them.
 */
public class ParameterManager {

    /**
     * The single shared instance, created lazily by getInstance; every loaded table lives on it.
     */
    private static ParameterManager theInstance = null; 
    /**
     * Local directory for all synced, saved and uploaded files: a ".vea" folder in the user's
     * home. It is public, static and not final, so changing it before init moves where every read,
     * sync, save and upload looks.
     */
    public static String PARAMETER_PATH_NAME = System.getProperty("user.home") + System.getProperty("file.separator") + ".vea";
    /**
     * These file names are resolved against PARAMETER_PATH_NAME, or the directory passed to
     * initFromPath. The same names are sent to the server in sync requests, so renaming one
     * changes what is requested.
     */
    private String parameterFileName = "parameters.xml";
    private String graaddagenFileName = "graaddagen.csv";
    private String meteoFileName = "meteo.csv";

    /**
     * Private so that instances come only from getInstance.
     */
    private ParameterManager() {}

    /**
     * The first call creates the instance and every later call returns that same object, so tables
     * loaded by init are seen by all callers.
     */
    public static ParameterManager getInstance() {
        if (theInstance == null)
            theInstance = new ParameterManager();
        return theInstance;
    }

    /**
     * Each HashMap below holds Parameter objects keyed by Parameter.getId(). loadXML fills it from
     * the matching XML section and saveXML writes it back. A field stays null until its section
     * has been read, and a later read of the same section replaces the map rather than merging
     * into it.
     */
    protected HashMap activities;
    protected HashMap postcodes;
    /**
     * Built by FilterPostcodesForUser from the postcodes values; null until that method runs.
     */
    protected ArrayList allowedPostcodes;
    protected HashMap weeklySchedule;
    protected HashMap debug;
    protected HashMap fuels;

    /**
     * Each pipes_* and valves_* map comes from the XML element of exactly the same name.
     */
    protected HashMap pipes_types;
    protected HashMap pipes_watertemp;
    protected HashMap pipes_period;
    protected HashMap pipes_diameter;

    protected HashMap valves_types;
    protected HashMap valves_watertemp;
    protected HashMap valves_period;
    protected HashMap valves_diameter;
   
    /**
     * These maps are read from the sections sww, sww_ratio, sww_meting, sww_globaal_rendement and
     * vragenlijst.
     */
    protected HashMap SWW;
    protected HashMap SWWRatioDatas;
    protected HashMap SWWMeting;
    protected HashMap SWWGlobaalRendement;
    protected HashMap VragenLijst;

    /**
     * Element names differ from field names here: for example meting_typeketel fills TypesKetel
     * and constanten fills contanten. loadXML and saveXML each hold this mapping, so a rename has
     * to be made in both or saved files stop reading back.
     */
    protected HashMap TypesKetel;
    protected HashMap TypesRegelKlep;
    protected HashMap contanten;
    protected HashMap graaddagen_regimes;
    protected HashMap regelingKetel;
    protected HashMap regelingSecundaire;
    protected HashMap stilstandsVerliezenIfvLeeftijdData;
    protected HashMap atmosferischRookgasrendementIfvLeeftijdData;
    
    protected HashMap oppervlakteSchatting;
    protected HashMap CondensatieRetourTemperatuur;
    protected HashMap condensatieRookgasRendement;
    protected HashMap VerbeteringRendementen;
    protected HashMap ByPass;
    
    /**
     * Getters hand out the field itself, so any change a caller makes to the returned map is what
     * saveXML later writes. Setters swap the whole reference, and a map set to null here is saved
     * as an empty section.
     */
    public HashMap getVerbeteringRendementen() {
        return VerbeteringRendementen;
    }
    
    public void setVerbeteringRendementen(HashMap VerbeteringRendementen) {
        this.VerbeteringRendementen = VerbeteringRendementen;
    }
    
    public HashMap getCondensatieRookgasRendement() {
        return condensatieRookgasRendement;
    }

    public void setCondensatieRookgasRendement(HashMap condensatieRookgasRendement) {
        this.condensatieRookgasRendement = condensatieRookgasRendement;
    }
    
    public HashMap getCondensatieRetourTemperatuur() {
        return CondensatieRetourTemperatuur;
    }

    public void setCondensatieRetourTemperatuur(HashMap CondensatieRetourTemperatuur) {
        this.CondensatieRetourTemperatuur = CondensatieRetourTemperatuur;
    }
    
    public HashMap getOppervlakteSchatting() {
        return oppervlakteSchatting;
    }

    public void setOppervlakteSchatting(HashMap oppervlakteSchatting) {
        this.oppervlakteSchatting = oppervlakteSchatting;
    }

    /**
     * Created at construction but holds no data until init or initFromPath passes it the
     * graaddagen CSV path; its Init result decides their return value.
     */
    protected GraadDagen graadDagen = new GraadDagen();
    
    public WarmteMonotoon getWarmteMonotoon() {
        return warmteMonotoon;
    }

    public void setWarmteMonotoon(WarmteMonotoon warmteMonotoon) {
        this.warmteMonotoon = warmteMonotoon;
    }
    
    /**
     * Works the same way as graadDagen, but is fed from the meteo CSV.
     */
    protected WarmteMonotoon warmteMonotoon = new WarmteMonotoon();
    
    public HashMap getAtmosferischRookgasrendementIfvLeeftijdData() {
        return atmosferischRookgasrendementIfvLeeftijdData;
    }

    public void setAtmosferischRookgasrendementIfvLeeftijdData(HashMap atmosferischRookgasrendementIfvLeeftijdData) {
        this.atmosferischRookgasrendementIfvLeeftijdData = atmosferischRookgasrendementIfvLeeftijdData;
    }
    
    public HashMap getStilstandsVerliezenIfvLeeftijdData() {
        return stilstandsVerliezenIfvLeeftijdData;
    }

    public void setStilstandsVerliezenIfvLeeftijdData(HashMap stilstandsVerliezenIfvLeeftijdData) {
        this.stilstandsVerliezenIfvLeeftijdData = stilstandsVerliezenIfvLeeftijdData;
    }

    public HashMap getRegelingSecundaire() {
        return regelingSecundaire;
    }

    public void setRegelingSecundaire(HashMap regelingSecundaire) {
        this.regelingSecundaire = regelingSecundaire;
    }
    
    public HashMap getRegelingKetel() {
        return regelingKetel;
    }

    public void setRegelingKetel(HashMap regelingKetel) {
        this.regelingKetel = regelingKetel;
    }
    
    public HashMap getByPass(){
        return ByPass;
    }
    
    public void setByPass(HashMap ByPass){
        this.ByPass = ByPass;
    }
    
    public HashMap getGraaddagen_regimes() {
        return graaddagen_regimes;
    }

    public void setGraaddagen_regimes(HashMap graaddagen_regimes) {
        this.graaddagen_regimes = graaddagen_regimes;
    }
    
    public HashMap getContanten() {
        return contanten;
    }

    public void setContanten(HashMap contanten) {
        this.contanten = contanten;
    }
    
    public GraadDagen getGraadDagen() {
        return graadDagen;
    }

    public void setGraadDagen(GraadDagen graadDagen) {
        this.graadDagen = graadDagen;
    }
    
    public HashMap getTypesRegelKlep() {
        return TypesRegelKlep;
    }

    public void setTypesRegelKlep(HashMap TypesRegelKlep) {
        this.TypesRegelKlep = TypesRegelKlep;
    }
    
    public HashMap getTypesKetel() {
        return TypesKetel;
    }

    public void setTypesKetel(HashMap TypesKetel) {
        this.TypesKetel = TypesKetel;
    }
    
    public HashMap getVragenLijst() {
        return VragenLijst;
    }

    public void setVragenLijst(HashMap VragenLijst) {
        this.VragenLijst = VragenLijst;
    }
    
    public HashMap getSWWGlobaalRendement() {
        return SWWGlobaalRendement;
    }

    public void setSWWGlobaalRendement(HashMap SWWGlobaalRendement) {
        this.SWWGlobaalRendement = SWWGlobaalRendement;
    }
    
    public HashMap getSWWMeting() {
        return SWWMeting;
    }

    public void setSWWMeting(HashMap SWWMeting) {
        this.SWWMeting = SWWMeting;
    }
    
    public HashMap getSWWRatioDatas() {
        return SWWRatioDatas;
    }

    public void setSWWRatioDatas(HashMap SWWRatios) {
        this.SWWRatioDatas = SWWRatios;
    }
    
    public HashMap getSWW() {
        return SWW;
    }

    public void setSWW(HashMap SWW) {
        this.SWW = SWW;
    }
    
    public HashMap getValves_diameter() {
        return valves_diameter;
    }

    public void setValves_diameter(HashMap valves_diameter) {
        this.valves_diameter = valves_diameter;
    }
    
    public HashMap getValves_period() {
        return valves_period;
    }

    public void setValves_period(HashMap valves_period) {
        this.valves_period = valves_period;
    }
    
    public HashMap getValves_watertemp() {
        return valves_watertemp;
    }

    public void setValves_watertemp(HashMap valves_watertemp) {
        this.valves_watertemp = valves_watertemp;
    }

    public HashMap getValves_types() {
        return valves_types;
    }

    public void setValves_types(HashMap valves_types) {
        this.valves_types = valves_types;
    }
    
    public HashMap getPipes_diameter() {
        return pipes_diameter;
    }

    public void setPipes_diameter(HashMap pipes_diameter) {
        this.pipes_diameter = pipes_diameter;
    }

    public HashMap getPipes_period() {
        return pipes_period;
    }

    public void setPipes_period(HashMap pipes_period) {
        this.pipes_period = pipes_period;
    }

    public HashMap getPipes_watertemp() {
        return pipes_watertemp;
    }

    public void setPipes_watertemp(HashMap pipes_watertemp) {
        this.pipes_watertemp = pipes_watertemp;
    }

    public HashMap getPipes_types() {
        return pipes_types;
    }

    public void setPipes_types(HashMap pipes_types) {
        this.pipes_types = pipes_types;
    }

    /**
     * There is no setter; the list is null until FilterPostcodesForUser has run.
     */
    public ArrayList getAllowedPostcodes() {
        return allowedPostcodes;
    }

    public HashMap getFuels() {
        return fuels;
    }

    public void setFuels(HashMap fuels) {
        this.fuels = fuels;
    }

    public HashMap getDebug() {
        return debug;
    }

    public void setDebug(HashMap debug) {
        this.debug = debug;
    }

    public HashMap getWeeklySchedule() {
        return weeklySchedule;
    }

    public void setWeeklySchedule(HashMap weeklySchedule) {
        this.weeklySchedule = weeklySchedule;
    }

    /**
     * There is no setter; this map is filled only when loadXML meets a postcodes section.
     */
    public HashMap getPostcodes() {
        return postcodes;
    }

    public HashMap getActivities() {
        return activities;
    }

    public void setActivities(HashMap activities) {
        this.activities = activities;
    }

    /**
     * Returns true only when parameters.xml exists after the sync and both CSV loaders report
     * success, and false otherwise. XML parse and I/O errors propagate as exceptions to the
     * caller.
     */
    public boolean init() throws Exception {
        File dir = new File(PARAMETER_PATH_NAME);
        // The directory is created before sync so that files downloaded by syncFile have a place
        // to be written.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Sinhroniziramo datoteke s serverjem
        sync();

        // Nacitamo file z parametri za uporabo programa
        File parameterFile = new File(PARAMETER_PATH_NAME + System.getProperty("file.separator")+ parameterFileName);
        // This check comes after sync, so on a first run with no local copy the file can still
        // exist here if the server sent it.
        if (parameterFile.exists()) {
            // Nacitamo param.xml v memory
            DOMParser domParser = new DOMParser();
            // Zunanje entitete niso dovoljene
            domParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // With both entity features off, entity references in the file are not fetched from
            // outside the document.
            domParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // try-with-resources closes the stream even when parsing throws, and loadXML runs only
            // after a successful parse.
            try (FileInputStream fis = new FileInputStream(parameterFile)) {
                domParser.parse(new InputSource(fis));
                Document xmlDoc = domParser.getDocument();
                // Only the root element is passed on; its direct children are the sections that
                // loadXML recognises.
                Node parameterXmlNode = xmlDoc.getDocumentElement();

                // Parsamo param.xml in kreiramo parametre
                loadXML(parameterXmlNode);
            }

            // Parsamo graaddagen.csv in kreiramo parametre
            if (!graadDagen.Init(PARAMETER_PATH_NAME + System.getProperty("file.separator")+ graaddagenFileName)){
                // The XML tables are already loaded at this point, so a false return still leaves
                // them in place on the instance.
                return false;
            }
            
            // Reached only after graadDagen loaded successfully.
            if (!warmteMonotoon.Init(PARAMETER_PATH_NAME + System.getProperty("file.separator")+ meteoFileName)){
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Performs the same load as init but from a directory the caller gives. There is no sync, no
     * directory creation and no resource reload. The file names are appended after the platform
     * separator, so for example "/data/params" reads "/data/params/parameters.xml".
     */
    public boolean initFromPath(String path) throws FileNotFoundException, IOException, SAXException {
        // Nacitamo file z parametri za uporabo programa
        File parameterFile = new File(path + System.getProperty("file.separator")+ parameterFileName);
        if (parameterFile.exists()) {
            // Nacitamo param.xml v memory
            DOMParser domParser = new DOMParser();
            // Zunanje entitete niso dovoljene
            domParser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domParser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            try(FileInputStream fis = new FileInputStream(parameterFile)){  
                domParser.parse(new InputSource(fis));
                Document xmlDoc = domParser.getDocument();
                Node parameterXmlNode = xmlDoc.getDocumentElement();
                // Parsamo param.xml in kreiramo parametre
                loadXML(parameterXmlNode);
            }

            // Parsamo graaddagen.csv in kreiramo parametre
            if (!graadDagen.Init(path + System.getProperty("file.separator")+ graaddagenFileName)){
                return false;
            }
            
            if (!warmteMonotoon.Init(path + System.getProperty("file.separator")+ meteoFileName)){
                return false;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Files are synced one after another in this order. An exception from any of them skips the
     * remaining files and the resource reload. It is only logged, so init goes on with whatever is
     * on disk.
     */
    private void sync(){
        try {
            syncFile(parameterFileName);
            syncFile("MainRes.properties");
            syncFile("MainRes_nl_BE.properties");
            syncFile("MainRes_fr_BE.properties");
            syncFile("MainRes_de_BE.properties");
            syncFile("ParamRes.properties");
            syncFile("ParamRes_nl_BE.properties");
            syncFile("ParamRes_fr_BE.properties");
            syncFile("ParamRes_de_BE.properties");
            syncFile(graaddagenFileName);
            syncFile(meteoFileName);
            // Runs after the properties files may have been replaced, so the bundles are read from
            // the fresh copies.
            Resources.reloadResources();
        } catch (Exception ex) {
            Logger.getLogger(ParameterManager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Sends the file name and the local CRC to the server, then overwrites the local file with the
     * bytes sent back, if there are any.
     */
    private void syncFile(String file) throws Exception{
        File parameterFile = new File(PARAMETER_PATH_NAME + System.getProperty("file.separator") + file);
        // When no local copy exists, the request carries -1 instead of a computed CRC.
        Long crcLocalFile = new Long(-1);
        if (parameterFile.exists()) {
            // izracunamo crc lokalnega fajla
            crcLocalFile = FileFunc.getCRCFromFile(parameterFile);
        }

        // posljemo request na server...
        SyncObject syncObject = new SyncObject(SyncObject.SYNC_FILE_REQUEST, new Object[]{file, crcLocalFile});
        CommunicationObject commObj = new CommunicationObject(CommunicationObject.SYNC_REQUEST, syncObject);
        // Blocks until CommunicationManager returns a reply or gives up; exceptions from it end
        // this file's sync and are caught in sync.
        CommunicationObject response = CommunicationManager.getInstance().addRequestAndWait(commObj, CommunicationThread.PRIORITY_MEDIUM, 5, false);

        // A null response leaves the local file exactly as it was.
        if (response != null){
            SyncObject syncResponse = (SyncObject)response.communicationData;
            // Non-null data is the complete new file content as a byte array; null data means
            // there is nothing to write and the local copy is kept.
            if (syncResponse.objectData != null){
                // Prejeli smo data, torej je spremenjen file
                byte[] parameterData = (byte[])syncResponse.objectData;
                // The whole file is replaced with the received bytes, not appended to.
                FileFunc.writeBinaryFile(parameterFile, parameterData);
            }
        }
    }
    
    /**
     * Builds the list of postcodes whose gewest the user is recognised in. postcodes must already
     * be loaded, or the list stays empty.
     */
    public void FilterPostcodesForUser(SystemUserData systemUser) {
        // Meant to be called once. With assertions enabled, a second call fails here; without
        // them, the list is rebuilt from scratch.
        assert(allowedPostcodes == null);
        
        // A fresh list on every call, so earlier contents are never kept.
        allowedPostcodes = new ArrayList();
        
        // Each lookup below uses a new IntKey(id), which finds an entry only because stored keys
        // come from Parameter.getId() and compare by int value. In the test, && binds tighter than
        // ||, so a postcode qualifies when its gewest equals one of the three Constants ids and
        // the user is recognised in that same gewest. For example, a postcode whose gewest is
        // KEY_GEWEST_BRU's id is skipped for a user recognised only in Vlaams.
        PostcodesData postcode;
        
        // getMaxId returns 0 for a null map, which is why the loop never calls get on an unloaded
        // postcodes table.
        int maxId = getMaxId(postcodes);
        
        // Ids are walked from 1 upward to the highest one; a gap in the ids is skipped.
        for (int id = 1; id <= maxId; id++)
            if ((postcode = (PostcodesData)postcodes.get(new IntKey(id))) != null && (
                (postcode.getGewest() == Constants.KEY_GEWEST_VL.getId()) && systemUser.isErkendInVlaamsGewest() ||  // Vlaams
                (postcode.getGewest() == Constants.KEY_GEWEST_BRU.getId()) && systemUser.isErkendInBrusselsGewest() ||  // Brussels
                (postcode.getGewest() == Constants.KEY_GEWEST_WAL.getId()) && systemUser.isErkendInWaalsGewest()))  // Waals
                allowedPostcodes.add(postcode);
    }
    
    /**
     * Reads every "parameter" child of a section through ParameterXMLHandler and stores it under
     * its id. Other child nodes, such as whitespace text, are skipped. When two parameters share
     * an id, only the later one stays. The map passed in is filled, not cleared.
     */
    private void loadTableFromXML(HashMap map, Node childNode) {
        if (childNode.hasChildNodes()) {
            for (Node ParamNode = childNode.getFirstChild(); ParamNode != null; ParamNode = ParamNode.getNextSibling()) {
                if (ParamNode.getNodeName().equals("parameter")) {
                    Parameter parameter = ParameterXMLHandler.loadXML(ParamNode);
                    map.put(parameter.getId(), parameter);
                }
            }
        }
    }

    /**
     * Walks the direct children of the root element and sends each known section name to a fresh
     * map; unknown names are ignored. A section missing from the file leaves its field as it was,
     * so after initFromPath over an earlier load, old tables survive for absent sections. If a
     * section name appears twice, only the last occurrence stays.
     */
    private void loadXML(Node xmlNode) {
        
        if (xmlNode.hasChildNodes()) {
            for (Node childNode = xmlNode.getFirstChild(); childNode != null; childNode = childNode.getNextSibling()) {
                    String nodeName = childNode.getNodeName();
                    if (nodeName.equals("debug-list")) {
                        debug = new HashMap();
                        loadTableFromXML(debug, childNode);
                    }
                    else if (nodeName.equals("activities")) {
                        activities = new HashMap();
                        loadTableFromXML(activities, childNode);
                    }
                    else if (nodeName.equals("postcodes")) {
                        postcodes = new HashMap();
                        loadTableFromXML(postcodes, childNode);
                    }
                    else if (nodeName.equals("weeklyschedule")) {
                        weeklySchedule = new HashMap();
                        loadTableFromXML(weeklySchedule, childNode);
                    }
                    else if (nodeName.equals("fuel")) {
                        fuels = new HashMap();
                        loadTableFromXML(fuels, childNode);
                    }
                    else if (nodeName.equals("pipes_types")) {
                        pipes_types = new HashMap();
                        loadTableFromXML(pipes_types, childNode);
                    }
                    else if (nodeName.equals("pipes_diameter")) {
                        pipes_diameter = new HashMap();
                        loadTableFromXML(pipes_diameter, childNode);
                    }
                    if (nodeName.equals("pipes_watertemp")) {
                        pipes_watertemp = new HashMap();
                        loadTableFromXML(pipes_watertemp, childNode);
                    }
                    else if (nodeName.equals("pipes_period")) {
                        pipes_period = new HashMap();
                        loadTableFromXML(pipes_period, childNode);
                    }
                    else if (nodeName.equals("valves_types")) {
                        valves_types = new HashMap();
                        loadTableFromXML(valves_types, childNode);
                    }
                    else if (nodeName.equals("valves_diameter")) {
                        valves_diameter = new HashMap();
                        loadTableFromXML(valves_diameter, childNode);
                    }
                    if (nodeName.equals("valves_watertemp")) {
                        valves_watertemp = new HashMap();
                        loadTableFromXML(valves_watertemp, childNode);
                    }
                    else if (nodeName.equals("valves_period")) {
                        valves_period = new HashMap();
                        loadTableFromXML(valves_period, childNode);
                    }
                    else if (nodeName.equals("sww")) {
                        SWW = new HashMap();
                        loadTableFromXML(SWW, childNode);
                    }
                    else if (nodeName.equals("sww_ratio")) {
                        SWWRatioDatas = new HashMap();
                        loadTableFromXML(SWWRatioDatas, childNode);
                    }
                    else if (nodeName.equals("sww_meting")) {
                        SWWMeting = new HashMap();
                        loadTableFromXML(SWWMeting, childNode);
                    }
                    else if (nodeName.equals("sww_globaal_rendement")) {
                        SWWGlobaalRendement = new HashMap();
                        loadTableFromXML(SWWGlobaalRendement, childNode);
                    }
                    else if (nodeName.equals("vragenlijst")) {
                        VragenLijst = new HashMap();
                        loadTableFromXML(VragenLijst, childNode);
                    }
                    else if (nodeName.equals("meting_typeketel")) {
                        TypesKetel = new HashMap();
                        loadTableFromXML(TypesKetel, childNode);
                    }
                    else if (nodeName.equals("meting_regelklep")) {
                        TypesRegelKlep = new HashMap();
                        loadTableFromXML(TypesRegelKlep, childNode);
                    }
                    else if (nodeName.equals("constanten")) {
                        contanten = new HashMap();
                        loadTableFromXML(contanten, childNode);
                    }
                    else if (nodeName.equals("graaddagen_regimes")) {
                        graaddagen_regimes = new HashMap();
                        loadTableFromXML(graaddagen_regimes, childNode);
                    }
                    else if (nodeName.equals("meting_bypass")) {
                        ByPass = new HashMap();
                        loadTableFromXML(ByPass, childNode);
                    }
                    else if (nodeName.equals("meting_regelingketel")) {
                        regelingKetel = new HashMap();
                        loadTableFromXML(regelingKetel, childNode);
                    }
                    else if (nodeName.equals("meting_regelingsecundaire")) {
                        regelingSecundaire = new HashMap();
                        loadTableFromXML(regelingSecundaire, childNode);
                    }
                    else if (nodeName.equals("berekeningen_stilstandsverliezen_ifv_leeftijdketel")) {
                        stilstandsVerliezenIfvLeeftijdData = new HashMap();
                        loadTableFromXML(stilstandsVerliezenIfvLeeftijdData, childNode);
                    }
                    else if (nodeName.equals("meting_atmo_rookgasrendement_ifv_leeftijd")) {
                        atmosferischRookgasrendementIfvLeeftijdData = new HashMap();
                        loadTableFromXML(atmosferischRookgasrendementIfvLeeftijdData, childNode);
                    }
                    else if (nodeName.equals("oppervlakte_schatting")) {
                        oppervlakteSchatting = new HashMap();
                        loadTableFromXML(oppervlakteSchatting, childNode);
                    }
                    else if (nodeName.equals("berekeningen_condensatie_retourtemperatuur")) {
                        CondensatieRetourTemperatuur = new HashMap();
                        loadTableFromXML(CondensatieRetourTemperatuur, childNode);
                    }
                    else if (nodeName.equals("berekeningen_condensatie_rookgasrendement")) {
                        condensatieRookgasRendement = new HashMap();
                        loadTableFromXML(condensatieRookgasRendement, childNode);
                    }
                    else if (nodeName.equals("berekeningen_vervangingsrendementen")) {
                        VerbeteringRendementen = new HashMap();
                        loadTableFromXML(VerbeteringRendementen, childNode);
                    }
            }
        }
    }

    /**
     * Returns the largest int id among the map's values, or 0 for a null or empty map. Every value
     * must be a Parameter or the cast throws. Example: ids 3, 7 and 5 give 7.
     */
    public  int getMaxId(HashMap hashMap ){
        int result = 0;
       Object [] obj;
       if(hashMap!=null){
           obj =hashMap.values().toArray();
           for(int i = 0 ; i < obj.length; i++){
               Parameter p   = (Parameter) obj[i];
               int pid =p.getId().getId();
              if(pid>result)result=pid;  
           }
       }
    return result;
    }
    /**
     * Writes every table back to parameters.xml in the settings directory, keeping the previous
     * file as parameters.xml.bak.
     */
    public void saveXML() throws Exception {
        File parameterFile = new File(PARAMETER_PATH_NAME + System.getProperty("file.separator") + parameterFileName);
        File parameterBackupFile = new File(PARAMETER_PATH_NAME + System.getProperty("file.separator") + parameterFileName + ".bak");
        
        // The old backup is deleted first so the rename has a free target. After the rename, the
        // previous content lives only in the .bak file until the new file below has been written.
        parameterBackupFile.delete();
        parameterFile.renameTo(parameterBackupFile);
        
        
        FileOutputStream fos = new FileOutputStream(parameterFile);

        // Output uses ISO-8859-1, with indenting on and an indent of one space per level.
        OutputFormat of = new OutputFormat("XML", "ISO-8859-1", true);
        of.setIndent(1);
        of.setIndenting(true);


        XMLSerializer serializer = new XMLSerializer(fos, of);

        // As a DOM Serializer
        serializer.asDOMSerializer();

        // A new in-memory document is built from the current maps; the document parsed by init is
        // not reused.
        Document xmlDoc = new DocumentImpl();

        // Sections are written in this fixed order, each as an element named as loadXML expects,
        // so a saved file reads back into the same fields. A null table still produces an empty
        // element. Within a section, parameters follow HashMap iteration order, not id order.
        Element parameterElement = xmlDoc.createElement("parameters");
        parameterElement.appendChild(saveXMLList(xmlDoc, "debug-list", debug));
        parameterElement.appendChild(saveXMLList(xmlDoc, "activities", activities));
        parameterElement.appendChild(saveXMLList(xmlDoc, "postcodes", postcodes));
        parameterElement.appendChild(saveXMLList(xmlDoc, "weeklyschedule", weeklySchedule));
        parameterElement.appendChild(saveXMLList(xmlDoc, "fuel", fuels));
        parameterElement.appendChild(saveXMLList(xmlDoc, "pipes_types", pipes_types));
        parameterElement.appendChild(saveXMLList(xmlDoc, "pipes_diameter", pipes_diameter));
        parameterElement.appendChild(saveXMLList(xmlDoc, "pipes_watertemp", pipes_watertemp));
        parameterElement.appendChild(saveXMLList(xmlDoc, "pipes_period", pipes_period));
        parameterElement.appendChild(saveXMLList(xmlDoc, "valves_types", valves_types));
        parameterElement.appendChild(saveXMLList(xmlDoc, "valves_diameter", valves_diameter));
        parameterElement.appendChild(saveXMLList(xmlDoc, "valves_watertemp", valves_watertemp));
        parameterElement.appendChild(saveXMLList(xmlDoc, "valves_period", valves_period));
        parameterElement.appendChild(saveXMLList(xmlDoc, "sww", SWW));
        parameterElement.appendChild(saveXMLList(xmlDoc, "sww_ratio", SWWRatioDatas));
        parameterElement.appendChild(saveXMLList(xmlDoc, "sww_meting", SWWMeting));
        parameterElement.appendChild(saveXMLList(xmlDoc, "sww_globaal_rendement", SWWGlobaalRendement));
        parameterElement.appendChild(saveXMLList(xmlDoc, "vragenlijst", VragenLijst));
        parameterElement.appendChild(saveXMLList(xmlDoc, "meting_typeketel", TypesKetel));
        parameterElement.appendChild(saveXMLList(xmlDoc, "meting_regelklep", TypesRegelKlep));
        parameterElement.appendChild(saveXMLList(xmlDoc, "constanten", contanten));
        parameterElement.appendChild(saveXMLList(xmlDoc, "graaddagen_regimes", graaddagen_regimes));
        parameterElement.appendChild(saveXMLList(xmlDoc, "meting_bypass", ByPass));
        parameterElement.appendChild(saveXMLList(xmlDoc, "meting_regelingketel", regelingKetel));
        parameterElement.appendChild(saveXMLList(xmlDoc, "meting_regelingsecundaire", regelingSecundaire));
        parameterElement.appendChild(saveXMLList(xmlDoc, "berekeningen_stilstandsverliezen_ifv_leeftijdketel", stilstandsVerliezenIfvLeeftijdData));
        parameterElement.appendChild(saveXMLList(xmlDoc, "meting_atmo_rookgasrendement_ifv_leeftijd", atmosferischRookgasrendementIfvLeeftijdData));
        parameterElement.appendChild(saveXMLList(xmlDoc, "oppervlakte_schatting", oppervlakteSchatting));
        parameterElement.appendChild(saveXMLList(xmlDoc, "berekeningen_condensatie_retourtemperatuur", CondensatieRetourTemperatuur));
        parameterElement.appendChild(saveXMLList(xmlDoc, "berekeningen_condensatie_rookgasrendement", condensatieRookgasRendement));
        parameterElement.appendChild(saveXMLList(xmlDoc, "berekeningen_vervangingsrendementen", VerbeteringRendementen));

        xmlDoc.appendChild(parameterElement);

        // Only the root element is serialized.
        serializer.serialize(xmlDoc.getDocumentElement());

        fos.flush();
        fos.close();
    }

    /**
     * Builds one section element named xmlList that holds each Parameter's own saveXML output. A
     * null map yields just the bare element, and every value must be a Parameter.
     */
    public Element saveXMLList(Document xmlDoc, String xmlList, HashMap hashMap) throws Exception {
        Element listElement = xmlDoc.createElement(xmlList);
        
        if (hashMap != null) {
            Collection values = hashMap.values();
            
            for(Object obj : values){
                Parameter p   = (Parameter) obj;
                Element p_element = p.saveXML(xmlDoc);
                listElement.appendChild(p_element);
            }
        }
        
        return listElement;
    }
    
    /**
     * Uploads parameters.xml and the four ParamRes bundles, one after another. The MainRes bundles
     * and the CSV files are synced down but not sent here. An exception from one upload stops the
     * later ones.
     */
    public void upload() throws Exception {
        uploadFile("parameters.xml");
        uploadFile("ParamRes.properties");
        uploadFile("ParamRes_nl_BE.properties");
        uploadFile("ParamRes_fr_BE.properties");
        uploadFile("ParamRes_de_BE.properties");
    }
    
    /**
     * Reads the whole local file and sends its name and bytes in an upload request. A file missing
     * locally is skipped without error.
     */
    public void uploadFile(String file) throws Exception{
        
        // Always reads from the settings directory, even when the tables were loaded through
        // initFromPath.
        File parameterFile = new File(PARAMETER_PATH_NAME + System.getProperty("file.separator") + file);
        if (parameterFile.exists()) {
            // preberemo vsebino fajla
            byte[] fileData = FileFunc.readBinaryFile(parameterFile);

            // posljemo request na server...
            SyncObject syncObject = new SyncObject(SyncObject.UPLOAD_FILE_REQUEST, new Object[]{file, fileData});
            CommunicationObject commObj = new CommunicationObject(CommunicationObject.SYNC_REQUEST, syncObject);

            // The reply is not inspected, so the caller gets no report of whether the server
            // accepted the file.
            CommunicationManager.getInstance().addRequestAndWait(commObj);
        }
    }
}
