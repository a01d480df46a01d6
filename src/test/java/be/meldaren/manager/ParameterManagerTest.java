/*
 * Loads ParameterManager's shared instance from stubs/data. It checks that every table survives a
 * save and reload, that a reloaded parameter equals its former copy, and that a gap in the
 * postcode ids hides none of the postcodes after it.
 */
package be.meldaren.manager;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import be.meldaren.data.IntKey;
import be.meldaren.data.systemuser.SystemUserData;

public class ParameterManagerTest
{
	/**
	 * Finds the tables by reflection as the public no-argument methods returning HashMap, except
	 * getDebug. Each name maps to its table's size, with -1 for null, and the TreeMap keeps the
	 * names sorted.
	 */
	static Map<String, Integer> tableSizes(ParameterManager pm) throws Exception
	{
		Map<String, Integer> sizes = new TreeMap<String, Integer>();
		for (Method m : ParameterManager.class.getMethods())
			if (m.getReturnType() == HashMap.class && m.getParameterTypes().length == 0 && !m.getName().equals("getDebug"))
			{
				HashMap table = (HashMap) m.invoke(pm);
				sizes.put(m.getName(), table == null ? -1 : table.size());
			}
		return sizes;
	}

	@Test
	public void everyTableSurvivesSaveAndReload() throws Exception
	{
		ParameterManager pm = ParameterManager.getInstance();
		assertTrue(pm.initFromPath("stubs/data"));
		Map<String, Integer> before = tableSizes(pm);
		for (Map.Entry<String, Integer> e : before.entrySet())
			assertTrue(e.getKey(), e.getValue() > 0);

		File dir = Files.createTempDirectory("param").toFile();
		// The static path stays changed after this test, for any later test in the same JVM.
		ParameterManager.PARAMETER_PATH_NAME = dir.getPath();
		pm.saveXML();
		for (String csv : new String[] { "graaddagen.csv", "meteo.csv" })
			Files.copy(new File("stubs/data", csv).toPath(), new File(dir, csv).toPath());
		// Every table, getDebug included, is emptied, so the sizes compared next can only come
		// from the saved files.
		for (Method m : ParameterManager.class.getMethods())
			if (m.getReturnType() == HashMap.class && m.getParameterTypes().length == 0)
				((HashMap) m.invoke(pm)).clear();

		assertTrue(pm.initFromPath(dir.getPath()));
		assertEquals(before, tableSizes(pm));
	}

	/** A parameter read again from the file is the same element of a set, as equals says. */
	@Test
	public void aParameterReadAgainIsFoundInASetOfTheFormerOnes() throws Exception
	{
		ParameterManager pm = ParameterManager.getInstance();
		assertTrue(pm.initFromPath("stubs/data"));
		HashSet<Object> fuels = new HashSet<Object>(pm.getFuels().values());
		assertTrue(pm.initFromPath("stubs/data"));
		// containsAll looks the new objects up by hashCode and equals, so equal parameters must
		// also hash alike.
		assertTrue(fuels.containsAll(pm.getFuels().values()));
	}

	@Test
	public void postcodeAfterAGapInTheIdsIsStillOffered() throws Exception
	{
		ParameterManager pm = ParameterManager.getInstance();
		assertTrue(pm.initFromPath("stubs/data"));
		pm.getPostcodes().remove(new IntKey(16));
		SystemUserData user = new SystemUserData();
		user.setErkendInWaalsGewest(true);
		pm.FilterPostcodesForUser(user);
		assertTrue(pm.getAllowedPostcodes().contains(pm.getPostcodes().get(new IntKey(17))));
	}
}
