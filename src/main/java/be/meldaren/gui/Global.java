package be.meldaren.gui;

/**
 * Constants shared by the gui package.
 */
public class Global
{
	/*
	 Location of the resource files
	   */
	public static final String RESOURCE_PATH = "/be/meldaren/gui/resources";
}
