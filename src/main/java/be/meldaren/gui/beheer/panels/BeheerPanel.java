/*
 * Manages a list of client records in two tabs: an overview table and a detail panel that shows,
 * edits, creates and deletes one record. The table reads the list through a chain of data model,
 * filter and sorter, and a selected table row becomes an object by passing it to the sorter's
 * getRowObject. The constructor starts a background thread that builds the detail panel from a
 * given class, and saving, deleting, reloading and showing a record all go through that panel. The
 * tab change listener is the hub: selecting the detail tab shows the selected or a new record, and
 * leaving it offers unsaved edits for saving. The flags bNew and saveError carry state between the
 * toolbar actions and that listener.
 */
package be.meldaren.gui.beheer.panels;

import be.meldaren.data.PropertyInterface;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.dialog.ValidateInput;
import be.meldaren.gui.Layout;
import be.meldaren.gui.beheer.details.DetailInterface;
import be.meldaren.gui.beheer.models.ClientDataTableModel;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.gui.table.OddEvenRenderer;
import be.meldaren.gui.table.TableFilter;
import be.meldaren.gui.table.TableSorter;
import be.meldaren.gui.table.TableUtilities;
import be.meldaren.resources.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements Runnable so that run() can create the detail panel and add it as the second tab on a
 * separate thread.
 */
public class BeheerPanel extends JPanel implements Runnable, ValidateInput
{
	/**
	 * The listeners are kept in fields so that canCloseTab can remove exactly these instances and
	 * then drop them.
	 */
	ActionListener searchButtonL = new SearchListener();
	ActionListener newButtonL = new NewListener();
	ActionListener editButtonL = new EditListener();
	ActionListener saveButtonL = new SaveListener();
	ActionListener deleteButtonL = new DeleteListener();
	TabChangeListener tabChangeListener = new TabChangeListener();
	TableMouseListener tableMouseListener = new TableMouseListener();

	// GUI components
	private JButton deleteButton;
	private JButton editButton;
	private JScrollPane jScrollPane1;
	private JTabbedPane jTabbedPane1;
	private JToolBar jToolBar1;
	private JButton newButton;
	private JButton saveButton;
	private JToggleButton searchButton;
	private JLabel sep1;
	private JLabel sep4;
	private JTable overzicht;
	private ClientDataTableModel overzichtData;
	/**
	 * The sorter wraps the filter, which wraps the data model; the JTable is built on the sorter,
	 * so selected row indexes are passed to the sorter to get the row object.
	 */
	private TableSorter overzichtSorter;
	private TableFilter overzichtFilter;
	private PropertyInterface clientObject;
	/**
	 * Stays null until run() has created it, and is set back to null by canCloseTab.
	 */
	private DetailInterface detail;
	/**
	 * Instantiated through its no-argument constructor in run(), which casts the result to both
	 * DetailInterface and Component, so the class must be both.
	 */
	private Class detailClass;

	// data members
	private String filterValue;			// de ingebrachte zoekfraze
	private String filterKolom;			// naam van de kolom om in te zoeken
	private TreeMap detailList;
	/**
	 * True while a new, not yet saved record is being entered; set by nieuw, cleared by a
	 * successful save and when the overview tab is selected again.
	 */
	private boolean bNew;
	private ArrayList clientDataList;

	// static data
	private final static int TAB_OVERZICHT = 0;
	private final static int TAB_DETAIL = 1;
	/**
	 * Set when a save throws, so that the tab listener does not show the stored record over the
	 * edits that failed; cleared when the overview tab is selected.
	 */
	private boolean saveError;
	
	// Creates new form BeheerPanel
	public BeheerPanel (
			ArrayList clientDataList,
			Class detailClass,
			PropertyInterface clientObject)
	{
		this.clientDataList = clientDataList;
		this.clientObject = clientObject;
		filterValue = "";
		filterKolom = "";
		this.detailClass = detailClass;
		detailList = new TreeMap ();
		bNew = false;
		saveError = false;
		// customSetComponents renames tab 0 and fills the scroll pane, so it needs the components
		// that initComponents creates first.
		initComponents ();
		customSetComponents ();

		// detail in achtergrond aanmaken
		Thread worker = new Thread (this);
		worker.setPriority (Thread.MIN_PRIORITY);
		worker.start ();
	}

	private void initComponents ()//GEN-BEGIN:initComponents
  {
    jToolBar1 = new javax.swing.JToolBar();
    newButton = new javax.swing.JButton();
    editButton = new javax.swing.JButton();
    saveButton = new javax.swing.JButton();
    deleteButton = new javax.swing.JButton();
    sep1 = new javax.swing.JLabel();
    sep4 = new javax.swing.JLabel();
    searchButton = new javax.swing.JToggleButton();
    jTabbedPane1 = new javax.swing.JTabbedPane();
    jScrollPane1 = new javax.swing.JScrollPane();

    // The toolbar sits in grid row 1 and the tabbed pane in row 2, which alone gets weight 1.0 and
    // so takes all the extra space.
    setLayout(new java.awt.GridBagLayout());

    jToolBar1.setFloatable(false);
    newButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/new.png")));
    jToolBar1.add(newButton);

    editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png")));
    jToolBar1.add(editButton);

    saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/save.png")));
    jToolBar1.add(saveButton);

    deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/delete.png")));
    deleteButton.setEnabled(false);
    jToolBar1.add(deleteButton);

    // Labels holding two spaces act as gaps between the button groups of the toolbar.
    sep1.setText("  ");
    jToolBar1.add(sep1);

    sep4.setText("  ");
    jToolBar1.add(sep4);

    searchButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/file_find.png")));
    searchButton.setFocusable(false);
    searchButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    searchButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jToolBar1.add(searchButton);

    java.awt.GridBagConstraints gridBagConstraints1;
    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 1;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
    add(jToolBar1, gridBagConstraints1);

    // This title is replaced by the localized overview title in customSetComponents.
    jTabbedPane1.addTab("tab1", jScrollPane1);

    gridBagConstraints1 = new java.awt.GridBagConstraints();
    gridBagConstraints1.gridx = 0;
    gridBagConstraints1.gridy = 2;
    gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
    gridBagConstraints1.weightx = 1.0;
    gridBagConstraints1.weighty = 1.0;
    add(jTabbedPane1, gridBagConstraints1);

  }//GEN-END:initComponents

	/**
	 * Enables delete unconditionally; it runs at setup and each time the overview tab is selected
	 * again, undoing the disable done on entering the detail tab.
	 */
	private void setButtonStateDependingOnClientData ()
	{
		deleteButton.setEnabled (true);
	}

	private void customSetComponents ()
	{
		try
		{
			jTabbedPane1.setTitleAt (TAB_OVERZICHT, LocaleStrings.getString ("TAB_OVERZICHT"));
			saveButton.setEnabled (false);
			setButtonStateDependingOnClientData ();
			setToolTips ();
			setKeys ();
			overzichtData = new ClientDataTableModel (clientDataList, clientObject);
			overzichtFilter = new TableFilter (overzichtData);
			overzichtSorter = new TableSorter (overzichtFilter);
			overzicht = new JTable (overzichtSorter);
			// The renderer is registered only for the class of column 0; columns of another class
			// keep the table's default renderer.
			overzicht.setDefaultRenderer (overzicht.getColumnClass (0), new OddEvenRenderer ());
			// With reordering off, the visible column order always matches the model's column
			// order.
			overzicht.getTableHeader ().setReorderingAllowed (false);
			overzichtSorter.addMouseListenerToHeaderInTable (overzicht);
			overzichtSorter.sortByColumn (0);
			jScrollPane1.setViewportView (overzicht);
			TableUtilities.packTableInPane (jScrollPane1, overzicht, 10);
			KeyStroke enterKey = KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, 0);
			// JTable binds Enter by default to moving to the next row; putting this key in both
			// maps replaces that binding with opening the detail tab.
			overzicht.getInputMap ( JComponent.WHEN_FOCUSED ).put (
					enterKey, "showDetail");
			overzicht.getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put (
					enterKey, "showDetail");
			overzicht.getActionMap ().put("showDetail",
					new javax.swing.AbstractAction()
			{
				public void actionPerformed(
						java.awt.event.ActionEvent e) {
					// Selecting the tab fires TabChangeListener, which loads the selected row into
					// the detail panel.
					jTabbedPane1.setSelectedIndex (TAB_DETAIL);
				}
			}
			);
			newButton.addActionListener (newButtonL);
			editButton.addActionListener (editButtonL);
			saveButton.addActionListener (saveButtonL);
			deleteButton.addActionListener (deleteButtonL);
			jTabbedPane1.addChangeListener (tabChangeListener);
			overzicht.addMouseListener (tableMouseListener);
			searchButton.addActionListener (searchButtonL);
			// Preselects the first row so that the detail tab, Enter and delete have a record to
			// work on right away.
			if (overzicht.getRowCount () > 0)
				overzicht.getSelectionModel ().setSelectionInterval (0, 0);
		}
		catch (Exception e)
		{
			// A failure here leaves the panel partly built and is only reported in a dialog.
			e.printStackTrace ();
			JOptionPane.showMessageDialog (
					this,
					e.toString (),
					LocaleStrings.getString ("ERR_TITLE"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Shows the record read-only; on any failure the error is reported and the overview tab is
	 * selected again.
	 */
	private void showDetail(Object clientObject) {
		setCursor (Layout.waitCursor);
		try {
			detail.setEditable (false);
			detail.showDetail (clientObject);
		} catch (java.io.IOException ioEx) {
			JOptionPane.showMessageDialog (
					this,
					ioEx.getMessage (),
					LocaleStrings.getString ("ERR_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			jTabbedPane1.setSelectedIndex (TAB_OVERZICHT);
			detail.setEdited (false);
			return;
		} catch (Exception e) {
			detail.setEdited (false);
			e.printStackTrace ();
			JOptionPane.showMessageDialog (
					this,
					e.getMessage (),
					LocaleStrings.getString ("ERR_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			jTabbedPane1.setSelectedIndex (TAB_OVERZICHT);
			return;
		} finally {
			setCursor (Layout.defaultCursor);
		}
	}

	/**
	 * Saves the detail panel's record; with askQuestion true a Yes/No dialog comes first and No
	 * returns without saving.
	 */
	public void saveDetail (boolean askQuestion) {
		boolean saveit = true;
		if (askQuestion)
			saveit = JOptionPane.showConfirmDialog (
					SwingUtilities.getRoot (this),
					LocaleStrings.getString ("MSG_SAVE_CHANGES"),
					LocaleStrings.getString ("TTL_SAVE"),
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
		if (saveit) {
			setCursor (Layout.waitCursor);
			try {
				int selectedRow = overzicht.getSelectedRow ();
				// An existing record counts as updated only when a row is selected, the table is
				// not empty and no new record is being entered; otherwise the whole list is
				// reloaded. For example, with row 3 selected but bNew true, the list is reloaded
				// instead of row 3 being updated.
				boolean updateRecord = ( (selectedRow >= 0) &&
										 (overzicht.getRowCount () > 0) &&
										 ! (bNew));
				detail.save ();
				// The flags are reset before the branch, so the tab switch in the else branch,
				// which fires the tab listener, finds nothing edited and does not ask to save
				// again.
				bNew = false;
				detail.setEdited (false);
				detail.setEditable (false);
				saveButton.setEnabled (false);
				if (updateRecord) {
					// The selection is read before the save, so the same row object is refreshed
					// in the model afterwards.
					Object selObject = overzichtSorter.getRowObject (selectedRow);
					overzichtData.updateRowObject (selObject);
					// The detail is redrawn only when it is visible.
					if (jTabbedPane1.getSelectedIndex () == TAB_DETAIL)
						detail.showDetail (selObject);
				} else {
					jTabbedPane1.setSelectedIndex (TAB_OVERZICHT);
					try {
						// A failing reload is only printed; the table then keeps its previous
						// list.
						overzichtData.setList(detail.loadList ());
					} catch (Exception ex) {
						ex.printStackTrace ();
					}
				}
			} catch (Exception e) {
				saveError = true;
				JOptionPane.showMessageDialog (
						this,
						e.getMessage (),
						LocaleStrings.getString ("ERR_TITLE"),
						JOptionPane.ERROR_MESSAGE);
				e.printStackTrace ();
				// Selecting the detail tab fires the listener, which, seeing saveError, does not
				// load the stored record over the user's input.
				jTabbedPane1.setSelectedIndex (TAB_DETAIL);
				// Marking the record edited again makes leaving the detail tab or closing the
				// panel ask to save once more.
				detail.setEdited (true);
				return;
			} finally {
				setCursor (Layout.defaultCursor);
			}
		}
	}

	public void validateInput () throws Exception {}

	public class SearchListener implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			search ();
		}
	}

	public class UndoSearchListener implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			filterKolom = "";
			filterValue = "";
			overzichtFilter.filter (filterValue, 0);
			overzicht.getSelectionModel ().setSelectionInterval (0, 0);
		}
	}

	public class NewListener implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			nieuw ();
		}
	}

	public class EditListener implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			edit ();
		}
	}

	/**
	 * Drives what the detail tab shows, and offers unsaved edits for saving when the overview tab
	 * is selected.
	 */
	public class TabChangeListener implements ChangeListener {
		public void stateChanged (ChangeEvent changeEvent) {
			if (jTabbedPane1.getSelectedIndex () == TAB_DETAIL) {
				// Save and delete are disabled on entering the detail tab; edit and nieuw enable
				// save again after the switch.
				saveButton.setEnabled (false);
				deleteButton.setEnabled (false);
				// Without a usable selection and outside new-record mode, an empty table beeps and
				// returns to the overview, while a non-empty table gets its first row selected.
				if ( ( (overzicht.getSelectedRow () == -1) ||
					   (overzicht.getRowCount () == 0)) &&
					! (bNew)) {
					if (overzicht.getRowCount () == 0) {
						BeheerPanel.this.getToolkit ().beep ();
						jTabbedPane1.setSelectedIndex (TAB_OVERZICHT);
						return;
					} else
						overzicht.getSelectionModel ().
								setSelectionInterval (0, 0);
				}
				// A new record gets an empty detail for the runtime class of the client object.
				if (bNew)
					detail.showNewDetail (clientObject.getClass ());
				else if ( ! (saveError)) {
					// Not reached after a failed save, so the detail panel keeps the input that
					// could not be saved.
					detailList.clear ();
					Object obj = overzichtSorter.getRowObject (
							overzicht.getSelectedRow ());
					showDetail (obj);
				}
			} else {
				// Returning to the overview restores the toolbar state before unsaved edits are
				// offered for saving.
				saveButton.setEnabled (false);
				searchButton.setEnabled (true);
				setButtonStateDependingOnClientData ();
				saveError = false;
				if (detail.isEdited ()) {
					saveDetail (true);
				}
				// Cleared only after saveDetail, which reads bNew to choose between updating the
				// selected row and reloading the list.
				bNew = false;
			}
		}
	}

	public class TableMouseListener implements MouseListener {
		public void mouseClicked (MouseEvent mouseEvent) {
			// A double-click opens the detail tab, and the tab listener then shows the clicked
			// row, which the first click has selected.
			if (mouseEvent.getClickCount () == 2) {
				try {
					jTabbedPane1.setSelectedIndex (TAB_DETAIL);
				} catch (Exception ex) {
					System.out.println (ex.getMessage ());
				}
			}
		}

		public void mouseEntered (MouseEvent mouseEvent) {
		}

		public void mouseExited (MouseEvent mouseEvent) {
		}

		public void mousePressed (MouseEvent mouseEvent) {
		}

		public void mouseReleased (MouseEvent mouseEvent) {
		}
	}

	public class SaveListener implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			saveDetail (false);
		}
	}

	public class DeleteListener implements ActionListener {
		public void actionPerformed (ActionEvent e) {
			delete ();
		}
	}

	public void setToolTips () {
		deleteButton.setToolTipText (
				LocaleStrings.getString ("TTP_DELETE"));
		newButton.setToolTipText (
				LocaleStrings.getString ("TTP_NEW"));
		saveButton.setToolTipText (
				LocaleStrings.getString ("TTP_SAVE"));
		editButton.setToolTipText (
				LocaleStrings.getString ("TTP_EDIT"));
		searchButton.setToolTipText (LocaleStrings.getString ("TTP_SEARCH"));
	}

	/**
	 * Each shortcut is put in both the focused and the ancestor input maps of the panel, so it
	 * works whether the panel or one of its children has focus.
	 */
	private void setKeys () {
		// ctrl-n
		KeyStroke newKey = KeyStroke.getKeyStroke (KeyEvent.VK_N, KeyEvent.CTRL_MASK);
		getInputMap ( JComponent.WHEN_FOCUSED ).put (newKey, "new");
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(newKey, "new");
		getActionMap ().put("new",new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				nieuw ();
			}}
		);
		// ctrl-e
		KeyStroke editKey = KeyStroke.getKeyStroke (KeyEvent.VK_E, KeyEvent.CTRL_MASK);
		getInputMap ( JComponent.WHEN_FOCUSED ).put (editKey, "edit");
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(editKey, "edit");
		getActionMap ().put("edit",new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				edit ();
			}}
		);
		// ctrl-s
		KeyStroke saveKey = KeyStroke.getKeyStroke (KeyEvent.VK_S, KeyEvent.CTRL_MASK);
		getInputMap ( JComponent.WHEN_FOCUSED ).put (saveKey, "save");
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(saveKey, "save");
		getActionMap ().put("save",new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The shortcut saves only while the save button is enabled, so it follows the same
				// rules as the button.
				if (saveButton.isEnabled ())
					saveDetail (false);
			}}
		);
		// delete
		KeyStroke deleteKey = KeyStroke.getKeyStroke (KeyEvent.VK_DELETE, 0);
		getInputMap ( JComponent.WHEN_FOCUSED ).put (deleteKey, "delete");
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(deleteKey, "delete");
		getActionMap ().put("delete",new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// Like the button, the Delete key only acts while the delete button is enabled.
				if (deleteButton.isEnabled ())
					delete ();
			}}
		);
		// ctrl-f
		KeyStroke searchKey = KeyStroke.getKeyStroke (KeyEvent.VK_F, KeyEvent.CTRL_MASK);
		getInputMap ( JComponent.WHEN_FOCUSED ).put (searchKey, "search");
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(searchKey, "search");
		getActionMap ().put("search",new javax.swing.AbstractAction() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (searchButton.isEnabled ()) {
					// The toggle is flipped before search(), which reads the selected state:
					// becoming selected opens the search dialog, becoming unselected clears the
					// filter.
					searchButton.setSelected (
							!searchButton.isSelected ());
					search ();
				}
			}}
		);
	}

	private void nieuw () {
		// On the detail tab the current edits are offered for saving first, while bNew is still
		// false, so they are saved as the record shown; then the empty detail is shown here. From
		// the overview, the tab switch shows the empty detail, because bNew is already true.
		if (jTabbedPane1.getSelectedIndex () == TAB_DETAIL && detail.isEdited ())
			saveDetail (true);
		bNew = true;
		if (jTabbedPane1.getSelectedIndex () == TAB_OVERZICHT)
			jTabbedPane1.setSelectedIndex (TAB_DETAIL);
		else {
			detail.showNewDetail (clientObject.getClass ());
		}
		// Enabled last, because entering the detail tab through the listener disables the save
		// button.
		saveButton.setEnabled (true);
	}

	/**
	 * Switches to the detail tab first, where the listener shows the record read-only, and only
	 * then makes the record editable and enables save; in the opposite order the listener would
	 * undo both.
	 */
	private void edit () {
		if (jTabbedPane1.getSelectedIndex () == TAB_OVERZICHT)
			jTabbedPane1.setSelectedIndex (TAB_DETAIL);
		setCursor (Layout.waitCursor);
		try {
			detail.setEditable (true);
			saveButton.setEnabled (true);
		} catch (Exception e) {
			detail.setEdited (false);
			e.printStackTrace ();
			JOptionPane.showMessageDialog (
					this,
					e.getMessage (),
					LocaleStrings.getString ("ERR_TITLE"),
					JOptionPane.ERROR_MESSAGE);
			jTabbedPane1.setSelectedIndex (TAB_OVERZICHT);
			return;
		} finally {
			setCursor (Layout.defaultCursor);
		}
	}

	private void delete () {
		// The selection is checked here so that an empty selection gives a message instead of the
		// confirmation dialog.
		int[] selRows = overzicht.getSelectedRows ();

		if (selRows.length == 0) {
			JOptionPane.showMessageDialog (
					SwingUtilities.getRoot (this),
					LocaleStrings.getString ("MSG_SELECT_OBJ_TO_DELETE"),
					LocaleStrings.getString ("TTL_INFO"),
					JOptionPane.INFORMATION_MESSAGE);
		} else if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog (
				SwingUtilities.getRoot (this),
				LocaleStrings.getString ("MSG_REMOVE"),
				LocaleStrings.getString ("TTL_DELETE"),
				JOptionPane.YES_NO_OPTION)) {
			return;
		} else {
			try {
				setCursor (Layout.waitCursor);
				// start with the actual deletion in a separate thread
				Thread worker = new Thread (new Runnable () {
					public void run() {
						try {
							// The worker reads the selection again and deletes the rows in the
							// order of the selected view indexes.
							int[] selRows = overzicht.getSelectedRows ();
							int selRowCount = selRows.length;
							try {
								for (int rowIndex = 0; rowIndex < selRowCount; rowIndex ++) {
									int row = selRows[rowIndex];
									// Each view row is turned into its object through the sorter
									// before the detail panel deletes it.
									Object rowObj = overzichtSorter.getRowObject (row);
									detail.delete (rowObj);
								}
							} catch (Exception ex) {
								ex.printStackTrace ();
								// A failed deletion stops the remaining ones and is shown to the user.
								SwingUtilities.invokeLater (new Runnable () {
									public void run() {
										JOptionPane.showMessageDialog (
												BeheerPanel.this,
												LocaleStrings.getString ("ERR_DELETE_FAILED"),
												LocaleStrings.getString ("ERR_TITLE"),
												JOptionPane.ERROR_MESSAGE);
									}
								});
							}
							// start refresh of screen in another
							// runnable
							SwingUtilities.invokeLater (new Runnable () {
								public void run() {
									try {
										// The whole list is reloaded from the detail panel, so the
										// deleted records disappear from the table.
										overzichtData.setList (detail.loadList ());
									} catch (Exception ex) {
										ex.printStackTrace ();
									}
									if (jTabbedPane1.getSelectedIndex () ==
										TAB_DETAIL)
										jTabbedPane1.setSelectedIndex (
												TAB_OVERZICHT);
									// When a single row is still selected and its index equals the
									// new row count, the last row was deleted and the one before
									// it is used. For example, with 5 rows and index 4 deleted, 4
									// rows remain and index 4 becomes 3.
									int[] selRows = overzicht.getSelectedRows ();
									if (selRows.length == 1) {
										int row = selRows[0];
										if (row == overzicht.getRowCount ())
											row--;
										if (row < overzicht.getRowCount () &&
											row >= 0) {
											overzicht.
													setRowSelectionInterval (
															row, row);
											TableUtilities.makeRowVisible (
													overzicht, row);
											// The detail panel is loaded with the reselected row
											// even though the overview tab is shown.
											showDetail (
													overzichtSorter.
													getRowObject (row));
										}
									}
									else if (overzicht.getRowCount () > 0) {
										overzicht.setRowSelectionInterval (0, 0);
										TableUtilities.makeRowVisible (
												overzicht, 0);
										showDetail (overzichtSorter.getRowObject (0));
									}
								}
							});
						} catch (Exception ex) {
							ex.printStackTrace ();
						} finally {
							setCursor (Layout.defaultCursor);
						}
					}
				});
				worker.start ();
			} catch (Exception ex) {
				setCursor (Layout.defaultCursor);
				ex.printStackTrace ();
				// An exception with an empty message is only printed, without a dialog.
				if ( ! (ex.getMessage ().equals (""))) {
					JOptionPane.showMessageDialog (
							this,
							ex.getMessage (),
							LocaleStrings.getString ("ERR_TITLE"),
							JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	// Runnable - achtergrond thread - detailobjekt wordt aangemaakt
	// en als tab toegevoegd
	public void run() {
		try {
			// A failure anywhere here is only printed; detail then stays null and no detail tab is
			// added.
			detail = (DetailInterface) detailClass.newInstance ();
			JPanel jPanel1 = new JPanel ();
			jPanel1.setLayout (new BorderLayout ());
			jPanel1.add ( (Component) detail);
			// Appended after the overview tab, so it gets index TAB_DETAIL.
			jTabbedPane1.addTab (LocaleStrings.getString ("TAB_DETAIL"), jPanel1);
		} catch (Exception e) {
			e.printStackTrace ();
		}

	}

	/**
	 * canCloseTab
	 * @return boolean : true als de tab mag gesloten worden, false niet
	 */
	public boolean canCloseTab () {
		// Returning false keeps the tab open. Yes saves without asking again, No drops the edits,
		// and either way, unless the save failed, the panel is then dismantled.
		if (detail != null && detail.isEdited ()) {
			int result = JOptionPane.showConfirmDialog (SwingUtilities.getRoot (
					this),
					LocaleStrings.getString ("MSG_SAVE_CHANGES"),
					LocaleStrings.getString ("TTL_SAVE"),
					JOptionPane.YES_NO_CANCEL_OPTION);
			if (result == JOptionPane.CANCEL_OPTION)
				return false;
			// A save that fails leaves the record edited; the tab then stays open with the edits.
			if (result == JOptionPane.YES_OPTION) {
				saveDetail (false);
				if (detail.isEdited ())
					return false;
			}
			detail.setEdited (false);
		}
		// The edited flag is already false here, so the change listener triggered by this switch
		// does not ask to save again.
		jTabbedPane1.setSelectedIndex (TAB_OVERZICHT);

		// opkuis; a detail whose creation failed or has not finished has nothing to clean up
		if (detail != null)
			detail.cleanUp ();
		// From here the panel is dismantled: children, listeners and key bindings are removed and
		// the listener fields are nulled, so the panel cannot be used after a true result.
		detail = null;
		this.removeAll ();
		newButton.removeActionListener (newButtonL);
		newButtonL = null;
		editButton.removeActionListener (editButtonL);
		editButtonL = null;
		saveButton.removeActionListener (saveButtonL);
		saveButtonL = null;
		deleteButton.removeActionListener (deleteButtonL);
		deleteButtonL = null;
		jTabbedPane1.removeChangeListener (tabChangeListener);
		tabChangeListener = null;
		overzicht.removeMouseListener (tableMouseListener);
		tableMouseListener = null;
		getInputMap ( JComponent.WHEN_FOCUSED ).clear ();
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).clear();
		getInputMap ( JComponent.WHEN_IN_FOCUSED_WINDOW ).clear();
		getActionMap ().clear();
		return true;
	}

	// add a button action
	private void addButtonAction (
			JButton jButton,
			KeyStroke key,
			String name,
			Action action) {
		getInputMap ( JComponent.WHEN_FOCUSED ).put (key, name);
		getInputMap ( JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT ).put(key, name);
		getInputMap ( JComponent.WHEN_IN_FOCUSED_WINDOW ).put(key, name);
		getActionMap ().put(name, action);
		action.putValue (Action.NAME, jButton.getText ());
		action.putValue (Action.SMALL_ICON, jButton.getIcon ());
		jButton.setAction (action);
	}

	/**
	 * A selected toggle asks for a column and a search phrase and filters the table; an unselected
	 * toggle removes the filter.
	 */
	private void search () {
		if (searchButton.isSelected ()) {
			PropertyDescriptor [] props = clientObject.getPropertyDescriptors ();

			// The column choices are the property names of the client object in descriptor order,
			// each replaced by its localized text from LocaleStrings.
			String[] kols = new String[props.length];
			for (int iProp = 0; iProp < props.length; iProp++)
				kols[iProp] = props[iProp].getName ();
			for (int i = 0; i < kols.length; i++) {
				kols[i] = LocaleStrings.getString (kols[i]);
			}
			FilterSelectionPanel filterSelectionPanel = new FilterSelectionPanel (
					kols, filterValue);
			OkCancelDialog okCancelDialog = new OkCancelDialog (
					MainFrame.getInstance (),
					filterSelectionPanel,
					filterSelectionPanel,
					LocaleStrings.getString ("TTL_ZOEK"));
			// The column of the previous search is preselected.
			if (! (filterKolom.equals ("")))
				filterSelectionPanel.setKol (filterKolom);
			if (okCancelDialog.showModal () == OkCancelDialog.ACTION_OK) {
				// Column and phrase are kept so that the next search dialog starts from them.
				filterKolom = filterSelectionPanel.getKolNaam ();
				filterValue = filterSelectionPanel.getFilterValue ();
				overzichtFilter.filter (filterValue, filterKolom);
				// After filtering the first remaining row is selected.
				overzicht.getSelectionModel ().setSelectionInterval (0, 0);
			} else
				searchButton.setSelected (false);
		} else {
			// Only the filter is cleared; filterKolom and filterValue are kept so that the next
			// dialog starts from the last search.
			overzichtFilter.filter ("", 0);
			overzicht.getSelectionModel ().setSelectionInterval (0, 0);
		}
	}
}
