/*
 * Panel holding two text areas, one for a comment on the dossier and one on the report, each under
 * its own label. Load copies both texts from the current dossier's Commentaar into the areas, and
 * Save writes the area texts back into that same object. Both reach the dossier through the
 * DossierManager singleton, so a dossier with a Commentaar must exist whenever either is called.
 */
package be.meldaren.gui.panels;

import be.meldaren.data.dossier.Commentaar;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

@SuppressWarnings("serial")
public class Form10_Commentaar extends FormBase {

	/**
	 * Creates new form Form10_Commentaar
	 */
	public Form10_Commentaar() {
		initComponents();
	}

	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">              
	private void initComponents() {

		jScrollPane1 = new JScrollPane();
		jTextAreaDossier = new JTextArea();
		jLabel1 = new JLabel();
		jLabel2 = new JLabel();
		jScrollPane2 = new JScrollPane();
		jTextAreaRapport = new JTextArea();

		// Both areas share this light cyan background and start at 20 columns by 5 rows, though
		// the layout below fixes their height.
		jTextAreaDossier.setBackground(new java.awt.Color(200, 255, 255));
		jTextAreaDossier.setColumns(20);
		jTextAreaDossier.setRows(5);
		jScrollPane1.setViewportView(jTextAreaDossier);

		// Style 1 is Font.BOLD, so both labels are bold 11-point Tahoma.
		jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jLabel1.setText(LocaleStrings.getString("LBL_COMMENT_FILE"));

		jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
		jLabel2.setText(LocaleStrings.getString("LBL_COMMENT_REPORT"));

		jTextAreaRapport.setBackground(new java.awt.Color(200, 255, 255));
		jTextAreaRapport.setColumns(20);
		jTextAreaRapport.setRows(5);
		jScrollPane2.setViewportView(jTextAreaRapport);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// All four components sit in one left-aligned column; each scroll pane starts at 884
		// pixels wide and may stretch to Short.MAX_VALUE, with a container gap on the right.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(jLabel1)
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 884, Short.MAX_VALUE)
						.addComponent(jLabel2)
						.addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 884, Short.MAX_VALUE))
					.addContainerGap())
		);
		// Each scroll pane is held at 270 pixels high because its minimum, preferred and maximum
		// are the same; an 18-pixel gap separates the first pane from the second label, and the
		// bottom gap starts at 16 and may grow.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(jLabel1)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addComponent(jLabel2)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(16, Short.MAX_VALUE))
		);
	}               
	// </editor-fold>                        


	// Variables declaration - do not modify                     
	private JLabel 
			jLabel1,
			jLabel2;
	private JScrollPane 
			jScrollPane1, 
			jScrollPane2;
	/**
	 * jTextAreaDossier maps to the Commentaar's dossier text and jTextAreaRapport to its rapport
	 * text in both Save and Load.
	 */
	private JTextArea 
			jTextAreaDossier, 
			jTextAreaRapport;
	// End of variables declaration                   

	@Override
	public void Save() 
	{
		// Changes only the in-memory Commentaar; nothing is written to a file here.
		Commentaar commentaar = DossierManager.getInstance().getDossier().getCommentaar();
		commentaar.setDossier(jTextAreaDossier.getText());
		commentaar.setRapport(jTextAreaRapport.getText());
	}

	@Override
	public void Load(boolean fromfile) 
	{
		// Each setText replaces whatever the area held, so earlier edits that were not saved are
		// lost.
		Commentaar commentaar = DossierManager.getInstance().getDossier().getCommentaar();
		jTextAreaDossier.setText(commentaar.getDossier());
		jTextAreaRapport.setText(commentaar.getRapport());
		
	}
}
