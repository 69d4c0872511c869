/*
 * Final setup step: a read-only text pane summarizes the configured SAP Business One server, the
 * integration framework host and the registered company databases. The next button, relabelled as
 * install, applies the configuration. Going back builds and initializes a new
 * CompanyDbChooseFrame. init fills the text from PropertiesHelper and writes into the pane made in
 * initComponents, so it must run after the components exist. Install then saves the properties,
 * notifies the previous server, sends the new configuration and runs EventSenderSetup, in that
 * order.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.EventSenderSetup;
import com.sap.b1i.eventsender.EventSenderSetupException;
import com.sap.b1i.eventsender.MetadataHelper;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.http.HttpClient;
import com.sap.b1i.eventsender.http.HttpClientException;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.model.ESConfigEvent;

import java.awt.GridBagConstraints;
import java.util.Enumeration;
import java.util.ResourceBundle;

public class SummaryFrame extends CommonSetupFrame{
	public SummaryFrame() {
		super("summaryframe.title");
	}

	@Override
	protected void initComponents() {
		panelSummary = new javax.swing.JPanel();
		panelSummaryInner = new javax.swing.JScrollPane();
		taSummary = new javax.swing.JTextPane();

		taSummary.setEditable(false);
		// Reuses the inherited next button as the install trigger by changing only its label.
		btnNext.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btninstall"));

		panelSummary.setLayout(new java.awt.GridBagLayout());
		panelSummary.setBorder(javax.swing.BorderFactory
				.createTitledBorder(ResourceBundle
						.getBundle(
								"com/sap/b1i/eventsender/gui/properties")
						.getString("summaryframe.paneltextsummary")));
		panelSummary.setPreferredSize(new java.awt.Dimension(235, 210));
		panelSummaryInner.setViewportView(taSummary);

		GridBagConstraints cons = new java.awt.GridBagConstraints();

		cons.gridx = 0;
		cons.gridy = 0;
		cons.fill = java.awt.GridBagConstraints.BOTH;
		cons.weightx = 1.0;
		cons.weighty = 1.0;
		cons.insets = commonInsets;
		panelSummary.add(panelSummaryInner, cons);

		// The same constraints object is reused, so the titled panel fills and grows inside the
		// main panel just as the scroll pane does inside it.
		getMainPanel().add(panelSummary, cons);

	}

	@Override
	public CommonSetupFrame getPrevFrame() {
		CommonSetupFrame dbChoose = new CompanyDbChooseFrame();
		dbChoose.init();
		return dbChoose;
	}
	
	/**
	 * Order matters: settings are saved to file before the old server is told via FIN and the new
	 * one gets the config event, then setup runs. Config event and setup failures are printed and
	 * shown to the user; later steps still run.
	 */
	@Override
	public void btnNextActionPerformed(java.awt.event.ActionEvent evt) {
		super.btnNextActionPerformed(evt);
		PropertiesHelper.getHelper().save2Files();
		
		// The config event is built from the helper state that was just saved.
		ESConfigEvent cfgEvent = new ESConfigEvent(null,PropertiesHelper.getHelper());

		try {
			// sendFIN returns without sending when the previous host is empty or matches the new
			// one, so only a change of host notifies the old server. Its failure is only printed
			// and does not stop the config send.
			HttpClient.sendFIN();
		} catch (HttpClientException e1) {
			e1.printStackTrace();
		}
		
		try {
			HttpClient.sendCfgEvent(cfgEvent);
		} catch (HttpClientException e1) {
			e1.printStackTrace();
			MessageBox.error(null, "Sending the configuration to the integration framework server failed:\n" + e1.getMessage());
		}
		
		try {
			EventSenderSetup su = new EventSenderSetup(EventSenderSetup.OP_MODE_SETUP);
			su.setup();
		} catch (EventSenderSetupException e) {
			e.printStackTrace();
			MessageBox.error(null, "Installation failed:\n" + e.getMessage());
		}
		
	}

	@Override
	protected void init() {
		StringBuffer summaryInfo = new StringBuffer("");
		StringBuffer comList = new StringBuffer("");

		summaryInfo.append("Event sender will fetch events"
				+ " from SAP Business One server: "
				+ PropertiesHelper.getHelper().getDbServerName(0) + "\n");
		summaryInfo.append("Event sender will send events"
				+ " to integration framework server: "
				+ PropertiesHelper.getHelper().getB1iHost() + "\n");
		
		MetadataHelper mhelp = MetadataHelper.getHelper();
		
		String sendsTo = " sends events to  --- ";
		Enumeration e = PropertiesHelper.getHelper()
				.getCompanyDbList(0).keys();
		String companyDbName = null;
		CompanyDb companyDb = null;
		// This is read once. In direct-send mode each company line also names the solution it
		// sends to, e.g. "DB1 sends events to  --- <solution name>"; otherwise only the company
		// name is listed.
		boolean isDirectSend = PropertiesHelper.getHelper().isDirectSend();
		while (e.hasMoreElements()) {
			companyDbName = (String) e.nextElement();
			companyDb = (CompanyDb) PropertiesHelper.getHelper()
					.getCompanyDbList(0).get(companyDbName);
			// Only registered companies are listed, and missing entries or other statuses are
			// skipped. Both this list and the server name above use index 0.
			if (companyDb != null
					&& companyDb.getCurrentStatus() == CompanyDb.STATUS_REGISTERED) {
				if (isDirectSend)
				  comList.append(companyDb.getCompanyDbName()+sendsTo+ mhelp.getSolutionTypeByKey(companyDb.getSolutionType()).getSolutionName()+ "\n");
				else
				comList.append(companyDb.getCompanyDbName() + "\n");
			}

		}

		// If no company qualified, a placeholder line replaces the header and the list.
		if (comList.length() <= 0) {
			summaryInfo.append("No company registered currently...\n");
		} else {
			summaryInfo.append("Registered companies:\n");
			summaryInfo.append(comList);
		}

		taSummary.setText(summaryInfo.toString());

	}

	private javax.swing.JPanel panelSummary;
	private javax.swing.JTextPane taSummary;
	private javax.swing.JScrollPane panelSummaryInner;

	protected CompanyDbChooseFrame dbChoose;
}
