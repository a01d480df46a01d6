package be.meldaren.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The locale is appended to the bundle name after an underscore, so the bare name is the default
 * file.
 */
public class ResourcesTest
{
	/** Without a file for the locale, on the classpath or on disk, the bundle's default file is read. */
	@Test
	public void aLocaleWithoutItsFileGetsTheDefaultFile()
	{
		// the default is MainRes_nl_BE.properties; MainRes_nl_BE_en.properties is nowhere
		assertEquals("Waarde", Resources.getBundle("/be/meldaren/resources/MainRes_nl_BE", "en").getString("LBL_VALUE"));
	}
}
