/*
 * Builds the single application window and starts the client. main calls Out.init, sets the
 * locale, connects to the server and asks for a login. It then loads the parameters and a new
 * dossier, and only after that creates the frame, so the menus are built from the logged-in user's
 * rights. The frame holds a MainPanel in the center and a toolbar at the top. load, save and
 * Validate pass through to that panel, and load and save also fire a dossier-number event through
 * DossierManager.
 */
package be.meldaren.gui.main;

import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.menu.actions.AboutAction;
import be.meldaren.gui.menu.actions.BeheerActivitiesAction;
import be.meldaren.gui.menu.actions.BeheerAtmoRookgasrendementIfvLeeftijdData;
import be.meldaren.gui.menu.actions.BeheerByPassData;
import be.meldaren.gui.menu.actions.BeheerCondensatieRetourTemperatuurData;
import be.meldaren.gui.menu.actions.BeheerCondensatieRookgasRendementData;
import be.meldaren.gui.menu.actions.BeheerFuelAction;
import be.meldaren.gui.menu.actions.BeheerGraaddagenRegimes;
import be.meldaren.gui.menu.actions.BeheerOppervlakteSchattingData;
import be.meldaren.gui.menu.actions.BeheerPipesDiameterAction;
import be.meldaren.gui.menu.actions.BeheerPipesPeriodAction;
import be.meldaren.gui.menu.actions.BeheerPipesTypeAction;
import be.meldaren.gui.menu.actions.BeheerPipesWaterTempAction;
import be.meldaren.gui.menu.actions.BeheerPostcodesAction;
import be.meldaren.gui.menu.actions.BeheerRegelKlepData;
import be.meldaren.gui.menu.actions.BeheerRegelingKetelData;
import be.meldaren.gui.menu.actions.BeheerRegelingSecundaire;
import be.meldaren.gui.menu.actions.BeheerSWWData;
import be.meldaren.gui.menu.actions.BeheerSWWGlobaalRendementData;
import be.meldaren.gui.menu.actions.BeheerSWWMetingData;
import be.meldaren.gui.menu.actions.BeheerSWWRatioData;
import be.meldaren.gui.menu.actions.BeheerShowToolTipsAction;
import be.meldaren.gui.menu.actions.BeheerStilstandsVerliezenIfvLeeftijdData;
import be.meldaren.gui.menu.actions.BeheerTypeKetelData;
import be.meldaren.gui.menu.actions.BeheerUploadParameterAction;
import be.meldaren.gui.menu.actions.BeheerUsersAction;
import be.meldaren.gui.menu.actions.BeheerValvesDiameterAction;
import be.meldaren.gui.menu.actions.BeheerValvesPeriodAction;
import be.meldaren.gui.menu.actions.BeheerValvesTypeAction;
import be.meldaren.gui.menu.actions.BeheerValvesWaterTempAction;
import be.meldaren.gui.menu.actions.BeheerVervangingsRendementenData;
import be.meldaren.gui.menu.actions.BeheerVragenlijstData;
import be.meldaren.gui.menu.actions.BeheerWeeklyScheduleAction;
import be.meldaren.gui.menu.actions.DownloadAction;
import be.meldaren.gui.menu.actions.ExitAction;
import be.meldaren.gui.menu.actions.NewAction;
import be.meldaren.gui.menu.actions.OpenAction;
import be.meldaren.gui.menu.actions.PreviewAction;
import be.meldaren.gui.menu.actions.PrintAction;
import be.meldaren.gui.menu.actions.SaveAction;
import be.meldaren.gui.menu.actions.SaveAsAction;
import be.meldaren.gui.menu.actions.UploadAction;
import be.meldaren.gui.menu.actions.VerifyAction;
import be.meldaren.gui.panels.MainPanel;
import be.meldaren.login.LoginPanel;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.DossierEvent;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.manager.UserSettingManager;
import be.meldaren.out.Out;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.UserLocale;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

/**
 * The main window: the dossier's tabs with the menus and the toolbar. main() logs the user in and
 * opens it.
 */
public class MainFrame extends JFrame
{

	/**
	 * Default address of the server; the system property meldaren.server replaces it.
	 */
	public static final String DEFAULT_SERVER_URL = "http://localhost:8765/vea";

	/**
	 * Set by the constructor, not by getInstance, so the frame can be reached while it is still
	 * being built.
	 */
	private static MainFrame theInstance = null;

	protected MainPanel contentPanel;

	public static MainFrame getInstance()
	{
		if (theInstance == null)
		{
			// The constructor stores itself in theInstance, so the result of new is not needed
			// here.
			new MainFrame();
		}
		return theInstance;
	}

	private MainFrame()
	{
		super(LocaleStrings.getString("TITLE_APPLICATION"));
		// Forms may ask for the frame while it is being built.
		theInstance = this;
		// MainPanel is created only after theInstance is set. Without that order, a getInstance
		// call from inside it would start a second construction.
		contentPanel = new MainPanel();
		initComponents();
	}

	private void initComponents()
	{
		// Closing the window ends the JVM, which runs the shutdown hook registered in main.
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		getContentPane().add(contentPanel, BorderLayout.CENTER);

		UploadAction uploadAction = new UploadAction();
		DownloadAction downloadAction = new DownloadAction();
		// The upload action listens to both managers, the download action only to communication.
		// These registrations happen once, when the frame is built.
		CommunicationManager.getInstance().addCommunicationListener(uploadAction);
		CommunicationManager.getInstance().addCommunicationListener(downloadAction);
		DossierManager.getInstance().addDossierManagerListener(uploadAction);

		// A null entry stands for a separator in both the menu and the toolbar.
		Action[] fileActions = { new NewAction(), new OpenAction(), new SaveAction(), new SaveAsAction(), null,
				new PreviewAction(), new PrintAction(), null, uploadAction, downloadAction, new VerifyAction(), null,
				new ExitAction() };

		JMenuBar menuBar = new JMenuBar();
		JToolBar toolBar = new JToolBar();
		toolBar.setFloatable(false);
		JMenu fileMenu = new JMenu(LocaleStrings.getString("MNU_FILE"));
		for (Action action : fileActions)
		{
			if (action == null)
			{
				fileMenu.addSeparator();
				toolBar.addSeparator();
			}
			else
			{
				fileMenu.add(action);
				// Exit goes in the menu only, not on the toolbar.
				if (!(action instanceof ExitAction))
					toolBar.add(action);
			}
		}
		menuBar.add(fileMenu);

		// Beheer items only for a user with the matching rights
		SystemUserData user = UserSettingManager.getInstance().getSystemUser();
		JMenu beheerMenu = new JMenu(LocaleStrings.getString("MNU_BEHEER"));
		// A single flag controls all the parameter actions and the parameter upload.
		if (user.isBeheerParametersToegestaan())
		{
			Action[] parameterActions = { new BeheerActivitiesAction(), new BeheerOppervlakteSchattingData(),
					new BeheerWeeklyScheduleAction(), new BeheerGraaddagenRegimes(), new BeheerPostcodesAction(),
					new BeheerFuelAction(), new BeheerPipesTypeAction(), new BeheerPipesDiameterAction(),
					new BeheerPipesPeriodAction(), new BeheerPipesWaterTempAction(), new BeheerValvesTypeAction(),
					new BeheerValvesDiameterAction(), new BeheerValvesPeriodAction(), new BeheerValvesWaterTempAction(),
					new BeheerSWWData(), new BeheerSWWRatioData(), new BeheerSWWMetingData(),
					new BeheerSWWGlobaalRendementData(), new BeheerTypeKetelData(), new BeheerRegelKlepData(),
					new BeheerByPassData(), new BeheerRegelingKetelData(), new BeheerRegelingSecundaire(),
					new BeheerAtmoRookgasrendementIfvLeeftijdData(), new BeheerStilstandsVerliezenIfvLeeftijdData(),
					new BeheerCondensatieRetourTemperatuurData(), new BeheerCondensatieRookgasRendementData(),
					new BeheerVervangingsRendementenData(), new BeheerVragenlijstData() };
			for (Action action : parameterActions)
				beheerMenu.add(action);
			beheerMenu.addSeparator();
			beheerMenu.add(new BeheerUploadParameterAction());
		}
		// The users item appears when the user may manage users in at least one gewest.
		if (user.isBeheerGebruikersVlaamsGewestToegestaan() || user.isBeheerGebruikersWaalsGewestToegestaan()
				|| user.isBeheerGebruikersBrusselsGewestToegestaan())
			beheerMenu.add(new BeheerUsersAction());
		// Added whatever the rights, so the beheer menu is never empty.
		beheerMenu.add(new BeheerShowToolTipsAction());
		menuBar.add(beheerMenu);

		JMenu helpMenu = new JMenu(LocaleStrings.getString("MNU_HELP"));
		helpMenu.add(new AboutAction());
		menuBar.add(helpMenu);

		setJMenuBar(menuBar);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		// Fixed at 1024 by 768, then centred on the screen because the relative component is null.
		setSize(new Dimension(1024, 768));
		setLocationRelativeTo(null);
	}

	public MainPanel getContentPanel()
	{
		return contentPanel;
	}

	/**
	 * Shows the dossier of DossierManager; new, open and upload come here, and the dossier number
	 * may have changed with them.
	 */
	public void load()
	{
		// The panel loads first, so GewestChanged works on the new values. A dossier without
		// postcode data gives gewest 0.
		contentPanel.load();
		PostcodesData postcode = DossierManager.getInstance().getDossier().getAdmin_gegevens().getPostcodeData();
		contentPanel.GewestChanged(postcode == null ? 0 : postcode.getGewest());
		// Listeners of DossierManager, among them the upload action registered in initComponents,
		// learn that the number state may have changed.
		DossierManager.getInstance().fireDossierEvent(new DossierEvent(DossierEvent.DOSSIER_NR_STATUS_CHANGED));
	}

	/**
	 * Saving may have cleared the dossier number.
	 */
	public void save()
	{
		contentPanel.save();
		DossierManager.getInstance().fireDossierEvent(new DossierEvent(DossierEvent.DOSSIER_NR_STATUS_CHANGED));
	}

	public boolean Validate()
	{
		return contentPanel.Validate();
	}

	public static void showErrorMessage(String errorMessage)
	{
		// theInstance stays null until main reaches getInstance, so an error shown before that has
		// no parent window.
		JOptionPane.showMessageDialog(theInstance, errorMessage, LocaleStrings.getString("ERR_TITLE"),
				JOptionPane.ERROR_MESSAGE);
	}

	public static void main(String[] args) throws Exception
	{
		Out.init();
		UserLocale.setLocale(UserSettingManager.getInstance().getUserLocale());

		// The meldaren.server system property overrides the default, and the client gets a
		// one-element list of addresses.
		CommunicationManager.getInstance().init(new URL[] { new URL(System.getProperty("meldaren.server", DEFAULT_SERVER_URL)) });
		// On JVM exit, including through System.exit, the communication thread is terminated; a
		// failure there is only printed.
		Runtime.getRuntime().addShutdownHook(new Thread()
		{
			public void run()
			{
				try
				{
					CommunicationManager.getInstance().getCommunicationThread().terminate();
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
		});

		LoginPanel loginPanel = new LoginPanel();
		OkCancelDialog loginDialog = new OkCancelDialog(null, loginPanel, loginPanel, LocaleStrings.getString("TITLE_LOGIN"));
		// Any answer other than OK ends the program with status 0 before anything else is loaded.
		if (loginDialog.showModal() != OkCancelDialog.ACTION_OK)
		{
			System.exit(0);
		}

		// Without parameters the client stops: the error is shown and it exits with status 1.
		if (!ParameterManager.getInstance().init())
		{
			showErrorMessage(LocaleStrings.getString("ERR_PARAMETERS_NOT_LOADED"));
			System.exit(1);
		}
		// Runs after the login because it needs the logged-in user.
		ParameterManager.getInstance().FilterPostcodesForUser(UserSettingManager.getInstance().getSystemUser());

		// A dossier exists before getInstance builds the frame and its panels.
		DossierManager.getInstance().newDossier();
		DossierManager.getInstance().uploadQueueList();
		// The frame is built here, after the login, so initComponents reads the rights of the
		// logged-in user.
		getInstance().setVisible(true);
	}

}
