package be.meldaren.gui.beheer.details;

import java.io.IOException;
import java.util.ArrayList;

/**
 *	Interface voor alle detail pannels
 */
public interface DetailInterface
{

	/**
	 * 	Toon het detail
	 */
	void showDetail(Object serverObj)throws IOException, Exception;

	/**
	 *  Zet editable status
	 */
	void setEditable(boolean b)throws IOException, Exception;


	/**
	 *	Bewaar
	 */
	Object save() throws InterruptedException, Exception;

	/**
	 * Tracks unsaved changes in the detail panel.
	 */
	boolean isEdited();

	void setEdited(boolean b);

	/**
	 * The class is instantiated by reflection, so it needs a public no-argument constructor.
	 */
	void showNewDetail(Class detailInstanceClass);

	void cleanUp();

	void delete(Object object) throws Exception;

	ArrayList loadList() throws Exception;
}
