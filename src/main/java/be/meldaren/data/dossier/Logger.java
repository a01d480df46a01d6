/*
 * Collects log text in a buffer while logging is enabled and passes every line to SLF4J at debug
 * level. The buffer and flag are static, so all instances and subclasses share them. GetLog also
 * echoes the buffer to standard output.
 */
package be.meldaren.data.dossier;

import org.slf4j.LoggerFactory;

public class Logger {

	final private static org.slf4j.Logger LOG = LoggerFactory.getLogger(Logger.class);

	
	private static String _logline;
    private static boolean _enabled = false;
	
	public void EnableLogging(boolean enabled)
	{
		_enabled = enabled;
		_logline = " ";
	}
	
	public String GetLog()
	{		
		System.out.println(_logline);
		return _logline;
	}
	
	protected void log(String desc) {
		if (_enabled)
		{
		   _logline += desc;
		   _logline += "\n";
		} 
		LOG.debug(desc);
	}

	protected void log(Object obj) {
		log(String.valueOf(obj));
	}	
	
	protected void logClear() {
		_logline = "";
	}
	
}
