package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.MetadataHelper;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.dao.B1SqlHelper;
import com.sap.b1i.eventsender.dao.EventQueueDaoException;
import com.sap.b1i.eventsender.dao.SqlHelper;
import com.sap.b1i.eventsender.http.HttpClient;
import com.sap.b1i.eventsender.http.HttpClientException;
import com.sap.b1i.eventsender.model.CompanyDb;
import com.sap.b1i.eventsender.model.NotificationMechan;
import com.sap.b1i.eventsender.model.SolutionType;
import com.sap.b1i.eventsender.model.SolutionTypeKeyMapping;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * <p>
 * Class: CompanyDbChooseFrame
 * </p>
 * <p>
 * Description: Setup page of company database chooser
 * </p>
 * 
 *
 */
public class CompanyDbChooseFrame extends CommonSetupFrame {

	/**
	 * The max company list row count
	 */
	private static final int MaxDisplayedRowCount = 8;

	/**
	 * The other solution type
	 */
	private static final String OTHER_SOLUTION = "other";
	/**
	 * The SI solution type for B1 2007
	 */

	private static final String SI2007_SOLUTION = "SI7";

	/**
	 * The SI solution type for B1 2005
	 */

	private static final String SI2005_SOLUTION = "SI5";

	/**
	 * This method initializes
	 */
	public CompanyDbChooseFrame() {
		super("companydbchoose.title");
	}

	/**
	 * The event filter configuration column header label
	 */
	private JLabel lblEventFilterConfigHeader;

	/**
	 * The solution column header label
	 */
	private JLabel lblSolutionHeader;

	/**
	 * The Company DB column header label
	 */
	private JLabel lblCompanyNameHeader;

	/**
	 * The Company DB connection column header label
	 */
	private JLabel lblConnectConfigHeader;

	/**
	 * The panel holding the company DB rows
	 */
	private JPanel panelCompanyList;

	/**
	 * Wraps panelCompanyList so that more rows than fit can be scrolled; it is placed at cell
	 * (0,0) of the main panel.
	 */
	private JScrollPane scrollCompanyList;

	/**
	 * This method initializes the components on this form
	 * 
	 */
	protected void initComponents() {
		// Notification Mechanism create
		JPanel notificationMeanismJPanel = new JPanel();
		notificationMeanismJPanel.setBorder(BorderFactory.createTitledBorder("Notification Mechanism"));
		final JRadioButton spNotificationMechan = new javax.swing.JRadioButton();
		final JRadioButton b1BuiltinNotificationMechan = new javax.swing.JRadioButton();
		ButtonGroup bg = new ButtonGroup();
		notificationMeanismJPanel.setVisible(false);
		spNotificationMechan.setPreferredSize(new java.awt.Dimension(200, 23));
		spNotificationMechan.setText("Store Procedure Notification Mechanism");
		spNotificationMechan.setPreferredSize(new java.awt.Dimension(100, 18));
		spNotificationMechan.setHorizontalAlignment(SwingConstants.LEFT);
		spNotificationMechan.getModel().setGroup(bg);
		spNotificationMechan.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				chooseSPNotificationMechan(evt);
			}
		});
		b1BuiltinNotificationMechan.setPreferredSize(new java.awt.Dimension(200, 23));
		b1BuiltinNotificationMechan.setText("B1 Built-in Notification Mechanism");
		b1BuiltinNotificationMechan.setPreferredSize(new java.awt.Dimension(100, 18));
		b1BuiltinNotificationMechan.setHorizontalAlignment(SwingConstants.LEFT);
		b1BuiltinNotificationMechan.getModel().setGroup(bg);
		b1BuiltinNotificationMechan.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				chooseB1BuiltinNotificationMechan(evt);
			}
		});

		// The preselection depends on the B1 release the SQL helper reports: 2005 forces the
		// stored procedure mechanism and locks both buttons, 2007 preselects the built-in
		// mechanism but leaves the choice open, and any other result leaves both unselected.
		PropertiesHelper helper = PropertiesHelper.getHelper();
		B1SqlHelper b1SqlHelper = SqlHelper.getHelper(helper.getDbTypeName(0), 0);
		try {
			if (b1SqlHelper.isB12005(0)) {
				spNotificationMechan.setEnabled(false);
				b1BuiltinNotificationMechan.setEnabled(false);
				spNotificationMechan.setSelected(true);
				b1BuiltinNotificationMechan.setSelected(false);
				NotificationMechan.useSPNotificationMechan(0);
			} else if (b1SqlHelper.isB12007(0)) {
				spNotificationMechan.setSelected(false);
				b1BuiltinNotificationMechan.setSelected(true);
				NotificationMechan.useB1BuiltinNotificationMechan(0);
			}
		} catch (EventQueueDaoException e) {
			// If the release check throws, the trace is printed and nothing is preselected here;
			// the HANA check below still runs.
			e.printStackTrace();

		}

		// HANA overrides whatever the release check chose: built-in mechanism, both buttons
		// locked. The check sits after the try block, so it applies even when the release check
		// failed.
		if (helper.getDbTypeName(0).equals("HANA")) {
			spNotificationMechan.setEnabled(false);
			b1BuiltinNotificationMechan.setEnabled(false);
			spNotificationMechan.setSelected(false);
			b1BuiltinNotificationMechan.setSelected(true);
			NotificationMechan.useB1BuiltinNotificationMechan(0);
		}
		scrollCompanyList = new JScrollPane();
		scrollCompanyList.setAutoscrolls(true);
		scrollCompanyList.setMinimumSize(new Dimension(100, 250));
		panelCompanyList = new JPanel();
		lblCompanyNameHeader = new JLabel();
		lblConnectConfigHeader = new JLabel();
		lblSolutionHeader = new JLabel();
		lblEventFilterConfigHeader = new JLabel();

		scrollCompanyList.setPreferredSize(new java.awt.Dimension(2, 245));

		lblCompanyNameHeader.setHorizontalAlignment(SwingConstants.LEFT);
		lblCompanyNameHeader.setVerticalAlignment(SwingConstants.TOP);
		lblCompanyNameHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
				.getString("companydbchoose.companydbname"));
		lblEventFilterConfigHeader.setHorizontalAlignment(SwingConstants.LEFT);
		lblEventFilterConfigHeader.setVerticalAlignment(SwingConstants.TOP);
		lblEventFilterConfigHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
				.getString("companydbchoose.companyeventfilter"));

		// The solution and URI headers get text only in direct-send mode, which matches the
		// four-column rows addCompany builds there; otherwise rows have two columns.
		if (isDirectSend()) {
			lblSolutionHeader.setHorizontalAlignment(SwingConstants.LEFT);
			lblSolutionHeader.setVerticalAlignment(SwingConstants.TOP);

			lblSolutionHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
					.getString("companydbchoose.lblSolutionHeader"));
			lblConnectConfigHeader.setHorizontalAlignment(SwingConstants.LEFT);
			lblConnectConfigHeader.setVerticalAlignment(SwingConstants.TOP);
			lblConnectConfigHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
					.getString("companydbchoose.companydburi"));
		}

		scrollCompanyList.setViewportView(panelCompanyList);
		panelCompanyList.setLayout(new GridBagLayout());
		GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 0;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridheight = 1;
		cons.gridwidth = 1;
		cons.weightx = 1;
		cons.weighty = 1;
		cons.insets = commonInsets;
		panelCompanyList.add(lblCompanyNameHeader, cons);
		cons.gridx++;
		panelCompanyList.add(lblEventFilterConfigHeader, cons);
		if (isDirectSend()) {
			cons.gridx++;
			panelCompanyList.add(lblSolutionHeader, cons);
			cons.gridx++;
			panelCompanyList.add(lblConnectConfigHeader, cons);
		}
		// layout the notification Mechanism panel
		notificationMeanismJPanel.setLayout(new java.awt.GridBagLayout());
		// The same constraints object is reset before reuse, because gridx was advanced while the
		// headers were added.
		cons.gridx = 0;
		cons.gridy = 0;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridheight = 1;
		cons.gridwidth = 1;
		cons.weightx = 1;
		cons.weighty = 1;
		cons.insets = commonInsets;
		notificationMeanismJPanel.add(spNotificationMechan, cons);
		cons.gridy++;
		notificationMeanismJPanel.add(b1BuiltinNotificationMechan, cons);
		cons.gridx = 0;
		cons.gridy = 0;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridheight = 1;
		cons.gridwidth = 1;
		cons.weightx = 1;
		cons.weighty = 1;
		cons.insets = commonInsets;
		getMainPanel().add(scrollCompanyList, cons);

		// The deselect hint goes directly under the scrolling list, at (0,1).
		cons.gridy++;
		JLabel deSelectMessage = new JLabel();
		deSelectMessage.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties")
				.getString("companydbchoose.deselect"));
		getMainPanel().add(deSelectMessage, cons);

	}

	/**
	 * Shows the switch notice only when moving away from the built-in mechanism, then records the
	 * stored procedure mechanism; clicking the current choice again shows nothing.
	 */
	private void chooseSPNotificationMechan(java.awt.event.ActionEvent evt) {
		if (NotificationMechan.isB1BuiltinNotificationMechan(0))
			MessageBox.info(
					CompanyDbChooseFrame.this,
					ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
							"companydbchoose.notifMechanSwitch"));
		NotificationMechan.useSPNotificationMechan(0);

	}

	/**
	 * Shows the switch notice only when moving away from the stored procedure mechanism, then
	 * records the built-in one.
	 */
	private void chooseB1BuiltinNotificationMechan(java.awt.event.ActionEvent evt) {
		if (NotificationMechan.isSPNotificationMechan(0))
			MessageBox.info(
					CompanyDbChooseFrame.this,
					ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
							"companydbchoose.notifMechanSwitch"));
		NotificationMechan.useB1BuiltinNotificationMechan(0);

	}

	/**
	 * Get previous page
	 * 
	 * @return B1I system db setup frame
	 */
	public CommonSetupFrame getPrevFrame() {
		return new B1iConfigFrame();
	}

	/**
	 * Get next page.
	 * 
	 * @return SummaryFrame
	 */
	public CommonSetupFrame getNextFrame() {
		// The summary page gets a reference back to this page through its dbChoose field.
		SummaryFrame sf = new SummaryFrame();
		sf.dbChoose = this;
		return sf;
	}

	/**
	 * Update properties for Company DBs.
	 * 
	 * @see com.sap.b1i.eventsender.gui.CommonSetupFrame#updateProperties(boolean)
	 */
	protected void updateProperties(boolean btnNextClicked) {
		// Nothing is written to the CompanyDb objects unless Next was pressed.
		if (!btnNextClicked) {
			return;
		}

		int count = panelCompanyList.getComponentCount();
		int index = 1;
		PropertiesHelper helper = PropertiesHelper.getHelper();
		String solution = "";

		int lineCount = getLineElement();
		while (lineCount * index < count) {
			JCheckBox check = getCompanyCheck(index);
			if (check == null) {
				index++;
				continue;
			}
			// Without direct send every company gets the fixed SI7 key. With it, the combo box
			// shows new-style keys, which are mapped back to the old keys stored on the CompanyDb.
			if (!this.isDirectSend())
				solution = SI2007_SOLUTION;
			else {
				String newSolutionTypeKey = (String) getComboBox(index).getSelectedItem();
				solution = SolutionTypeKeyMapping.getOldSolutionTypeMapping(newSolutionTypeKey);
			}
			// The first company that fails, whether from an unknown name or a missing URI, stops
			// the loop and leaves later rows unwritten.
			if (!updateCompanyDB(check.getText(), check.isSelected(), solution)) {
				return;
			}
			index++;
		}

	}

	/**
	 * Applies one row to the shared CompanyDb: the status from the checkbox and, for checked rows,
	 * the solution key and URI. Returns false when the company is unknown, or when a checked
	 * company whose solution has no fixed URI has no stored URI; in that case an error is shown
	 * and isValidURI is cleared.
	 */
	private boolean updateCompanyDB(String companyDbName, boolean checked, String solution) {
		PropertiesHelper helper = PropertiesHelper.getHelper();
		CompanyDb companyDb = helper.getCompanyDb(companyDbName, 0);
		MetadataHelper metahelper = MetadataHelper.getHelper();
		if (!this.isDirectSend()) {
			solution = SI2007_SOLUTION;
		}
		SolutionType st = metahelper.getSolutionTypeByKey(solution);

		if (companyDb == null) {
			return false;
		}
		// 1 marks the company as selected, 3 as deselected
		if (checked) {
			companyDb.setCurrentStatus(CompanyDb.STATUS_REGISTERED);
		} else {
			companyDb.setCurrentStatus(CompanyDb.STATUS_UNREGISTERED);
		}
		// The flag is reset for each company, so after a pass it only tells whether the pass
		// stopped at a missing URI.
		isValidURI = true;
		if (checked) {
			companyDb.setSolutionType(solution);

			// Fixed-URI solutions overwrite any stored URI with the solution's own. Other
			// solutions must already have one, and clearURI empties it whenever the solution is
			// changed in the combo box.
			if (st.isFixURI()) {
				companyDb.setUri(st.getURI());
			} else {
				String URI = companyDb.getUri();
				// Both null and the empty string count as a missing URI.
				if (URI == null || URI.equals("")) {
					MessageBox.error(CompanyDbChooseFrame.this, ResourceBundle.getBundle(
							"com/sap/b1i/eventsender/gui/properties").getString("errorinfo.emptyURI")
							+ " " + companyDbName);
					isValidURI = false;
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Reports the result of the last updateProperties pass; the flag starts true, so a page left
	 * without pressing Next validates.
	 */
	protected boolean validateParameters() {
		if (!isValidURI)
			return false;
		return true;
	}

	/**
	 * Get company check box from the company list panel.
	 * 
	 * @param line
	 *            line number.
	 * @return company db checkbox
	 */
	private JCheckBox getCompanyCheck(int line) {
		Component component = panelCompanyList.getComponent(getLineElement() * line);
		if (component instanceof JCheckBox) {
			return (JCheckBox) component;
		}
		return null;
	}

	/**
	 * Get filter button from company db filter button list.
	 * 
	 * @param line
	 *            line number.
	 * @return company db filter button
	 */
	private JButton getFilterConfigButton(int line) {
		// Offset 1 in the row, right after the checkbox.
		Component component = panelCompanyList.getComponent(getLineElement() * line + 1);
		if (component instanceof JButton) {
			return (JButton) component;
		}
		return null;
	}

	/**
	 * Get combobox from company db combobox list.
	 * 
	 * @param line
	 *            line number.
	 * @return company db combobox
	 */
	private JComboBox getComboBox(int line) {
		// Offset 2, present only in direct-send rows; in two-column mode this index lands on the
		// next row's checkbox, so callers check isDirectSend first.
		Component component = panelCompanyList.getComponent(getLineElement() * line + 2);
		if (component instanceof JComboBox) {
			return (JComboBox) component;
		}
		return null;
	}

	/**
	 * Get button from company db configure button.
	 * 
	 * @param line
	 *            line number.
	 * @return company db configure button
	 */
	private JButton getConfigButton(int line) {
		// Offset 3, the URI button in direct-send rows.
		Component component = panelCompanyList.getComponent(getLineElement() * line + 3);
		if (component instanceof JButton) {
			return (JButton) component;
		}
		return null;
	}

	/**
	 * Initialize company db filter configure
	 * 
	 * @see com.sap.b1i.eventsender.gui.CommonSetupFrame#init()
	 */
	protected void init() {
		// syncB1CompaniesInfo runs before the company list is read, so the rows reflect the result
		// of that call.
		PropertiesHelper helper = PropertiesHelper.getHelper();
		B1SqlHelper sqlHelper = SqlHelper.getHelper(helper.getDbTypeName(0), 0);
		sqlHelper.syncB1CompaniesInfo(0);
		Hashtable localCompanyList = helper.getCompanyDbList(0);
		// With no companies the name header shows the error text instead, and all eight rows get
		// filler labels.
		if (localCompanyList.size() < 1) {
			lblCompanyNameHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
					"errorinfo.nocompanydb"));
		}
		int index = 0;
		// Hashtable key enumeration has no defined order, so rows are not sorted by name; the
		// running index, not the key, sets each row's grid position.
		Enumeration e = helper.getCompanyDbList(0).keys();
		CompanyDb companyDb = null;
		while (e.hasMoreElements()) {
			companyDb = (CompanyDb) helper.getCompanyDbList(0).get(e.nextElement());
			addCompany(index++, companyDb);
		}

		GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 0;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridheight = 1;
		cons.gridwidth = 1;
		cons.weightx = 1;
		cons.weighty = 1;
		// fill the remaining rows with empty labels
		for (int i = index; i < MaxDisplayedRowCount; i++) {
			JLabel dummy = new JLabel();
			dummy.setText("");
			cons.gridy = i + 1;
			panelCompanyList.add(dummy, cons);
		}

	}

	/**
	 * Refresh status list.
	 */
	private void refreshStatus() {
		int count = panelCompanyList.getComponentCount();
		int index = 1;
		while (getLineElement() * index + 1 < count) {
			JCheckBox checkCompanyDb = getCompanyCheck(index);
			JButton btnConfig = getConfigButton(index);
			index++;
		}

	}

	/**
	 * Adds a row for the given company db to the company list panel.
	 * 
	 * @param row
	 *            line number.
	 * @param companyDb
	 *            company db
	 */
	private void addCompany(int row, CompanyDb companyDb) {
		// A negative row or a null company adds nothing.
		if (row < 0 || companyDb == null) {
			return;
		}
		// parent becomes the owner passed to the filter and URI dialogs this row opens.
		parent = this;
		final String companyName = companyDb.getCompanyDbName();
		// Only STATUS_REGISTERED starts checked; any other status starts unchecked.
		boolean checked = companyDb.getCurrentStatus() == CompanyDb.STATUS_REGISTERED;

		JCheckBox checkCompanyDb = new JCheckBox();
		checkCompanyDb.setText(companyName);
		checkCompanyDb.setActionCommand(String.valueOf(row + 1));
		checkCompanyDb.setSelected(checked);
		checkCompanyDb.setHorizontalAlignment(SwingConstants.LEFT);
		checkCompanyDb.setVerticalAlignment(SwingConstants.TOP);
		checkCompanyDb.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				JCheckBox check = (JCheckBox) evt.getSource();
				if (check == null) {
					return;
				}

				// Checking a row enables its filter button and, in direct-send mode, its solution
				// box and URI button; unchecking disables them.
				int index = Integer.valueOf(evt.getActionCommand());
				JButton filterconfig = getFilterConfigButton(index);
				filterconfig.setEnabled(check.isSelected());
				if (isDirectSend()) {
					JButton buttonConfig = getConfigButton(index);
					JComboBox slSelect = getComboBox(index);
					buttonConfig.setEnabled(check.isSelected());
					slSelect.setEnabled(check.isSelected());
				}

			}
		});
		GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = row + 1;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridheight = 1;
		cons.gridwidth = 1;
		cons.weightx = 1;
		cons.weighty = 1;
		panelCompanyList.add(checkCompanyDb, cons);
		final JButton btnFilterConfigButton;
		{
			JButton btnFilterConfig = new JButton();
			btnFilterConfig.setPreferredSize(new java.awt.Dimension(100, 27));
			btnFilterConfig.setActionCommand(String.valueOf(row + 1));
			btnFilterConfig.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
					"companydbchoose.btnFilterConfig"));
			btnFilterConfigButton = btnFilterConfig;
			btnFilterConfig.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					// The filter dialog gets this page as owner, the company name and the button
					// itself.
					EventFilterConfigureFrame frame = new EventFilterConfigureFrame(parent, companyName,
							btnFilterConfigButton);
					frame.show();
				}
			});
		}
		// Buttons and the combo box keep their preferred size instead of filling the cell.
		cons.fill = GridBagConstraints.NONE;
		cons.gridx++;
		panelCompanyList.add(btnFilterConfigButton, cons);
		// Must run after the button is added, because it looks the button up by component index.
		initFilterButtonStatus(row + 1);
		// loadSolutionList returning false means MetadataHelper gave no key list, and then the row
		// gets no combo box or URI button.
		if (this.isDirectSend() && loadSolutionList()) {
			
			// loadSolutionList, evaluated in the condition above, fills solutionList as a side
			// effect. The combo box lists the new-style keys.
			final String[] newSolutionList = SolutionTypeKeyMapping.getNewSolutionTypeMappingArray(solutionList);
			JComboBox slSelect;
			{
				slSelect = new JComboBox(newSolutionList);
				slSelect.setActionCommand(String.valueOf(row + 1));
				String solution = companyDb.getSolutionType();
				String newSolution = SolutionTypeKeyMapping.getNewSolutionTypeMapping(solution);
				// When the stored key has no new-style mapping, the box keeps its first entry
				// selected, which is JComboBox's default for a non-empty array.
				if (newSolution != null)
					slSelect.setSelectedItem(newSolution);
				slSelect.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent evt) {
						JComboBox slSelect = (JComboBox) evt.getSource();
						// Choosing any solution other than the one loaded when the row was built
						// empties the stored URI, so updateCompanyDB demands a new one unless the
						// new solution has a fixed URI. Choosing the original again does not
						// restore it.
						if (!slSelect.getSelectedItem().equals(newSolution))
							clearURI(companyName);
					}
				});
			}
			cons.fill = GridBagConstraints.NONE;
			cons.gridx++;
			panelCompanyList.add(slSelect, cons);
			final JButton configButton;
			{
				JButton btnConfig = new JButton();
				btnConfig.setPreferredSize(new java.awt.Dimension(100, 27));
				btnConfig.setActionCommand(String.valueOf(row + 1));
				btnConfig.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
						"companydbchoose.btnUrlConfig"));
				configButton = btnConfig;
				btnConfig.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent evt) {
						// The URI dialog receives the old-style key of the solution currently
						// selected in the box, not the key stored on the CompanyDb.
						int index = Integer.valueOf(evt.getActionCommand());
						String newSolutionTypeKey = (String) getComboBox(index).getSelectedItem();
						String oldSolutionTypeKey = SolutionTypeKeyMapping
								.getOldSolutionTypeMapping(newSolutionTypeKey);
						B1iURIConfigFrame frame = new B1iURIConfigFrame(parent, companyName, configButton,
								oldSolutionTypeKey);
						frame.show();
					}
				});
			}
			cons.gridx++;
			panelCompanyList.add(configButton, cons);
			// Like the filter button status, this must follow the add calls, because the lookups
			// go by component index.
			initUriButtonStatus(row + 1);
		}
	}

	/**
	 * Clear company db uri configuration information
	 * @param companyDbName the companyDb name
	 */
	private void clearURI(String companyDbName){
		// Changes the same shared CompanyDb that updateCompanyDB reads later; the empty string is
		// what that method treats as a missing URI.
		PropertiesHelper helper = PropertiesHelper.getHelper();
		CompanyDb companyDb = helper.getCompanyDb(companyDbName, 0);
		companyDb.setUri("");
	}
	
	/**
	 * Initial the company db filter button status.
	 * @param row the row point
	 */
	private void initFilterButtonStatus(int row) {
		JCheckBox checkCompanyDb = getCompanyCheck(row);
		JButton btnConfig = getFilterConfigButton(row);
		// It only disables; a checked row leaves the button in its default enabled state.
		if (!checkCompanyDb.isSelected()) {
			btnConfig.setEnabled(false);
		}
	}

	/**
	 * Initial the company db uri button status.
	 * @param row the row point
	 */
	private void initUriButtonStatus(int row) {
		JCheckBox checkCompanyDb = getCompanyCheck(row);
		JComboBox slSelect = getComboBox(row);
		JButton btnConfig = getConfigButton(row);
		// Disables both the solution box and the URI button for unchecked rows; checked rows keep
		// them enabled.
		if (!checkCompanyDb.isSelected()) {
			slSelect.setEnabled(false);
			btnConfig.setEnabled(false);
		}

	}

	/**
	 * 
	 * test the connection to the service uri to see whether the service is
	 * available
	 * 
	 * @param companyDbName
	 */
	private void testConnection(String companyDbName) {
		PropertiesHelper helper = PropertiesHelper.getHelper();
		CompanyDb companyDb = helper.getCompanyDb(companyDbName, 0);
		if (companyDb == null) {
			MessageBox
					.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
							"errorinfo.connectb1ifailed"));
			return;
		}
		try {
			if (HttpClient.verifyConnection(companyDb.getUri(), helper.getB1iUserName(),
					helper.getB1iPassword()))
				MessageBox.info(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
						"messageinfo.connectb1isuccessfully"));
			else {
				MessageBox
						.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
								"errorinfo.connectb1ifailed"));
			}
		} catch (HttpClientException e) {
			MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(
					"errorinfo.connectb1ifailed") + "\n" + e.getB1iMessage());
		}
	}

	 /**
	 * True - the URI is valid False - the URI is invalid
	 */
	private boolean isValidURI = true;

	public CompanyDb currCompany;

	/**
	 * Set to this page by addCompany and passed as the owner of the dialogs.
	 */
	public JFrame parent;

	/**
	 * Stores the metadata solution key list in solutionList and reports whether one was available;
	 * addCompany calls it once per row.
	 */
	public boolean loadSolutionList() {
		MetadataHelper metahelper = MetadataHelper.getHelper();
		String[] sl = metahelper.getSolutionKeyList();
		if (sl != null) {
			this.solutionList = sl;
			return true;
		}else{
			return false;
		}
	}

	private String[] solutionList;

	/**
	 * Read from PropertiesHelper on every call, so the mode is not cached on the page.
	 */
	private boolean isDirectSend() {
		PropertiesHelper helper = PropertiesHelper.getHelper();
		return helper.isDirectSend();
	}

	private void cbxSolutionTypeActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Row width in components: the checkbox and filter button, plus the combo box and URI button
	 * in direct-send mode. Every component index calculation uses it as the stride.
	 */
	private int getLineElement() {
		if (isDirectSend()) {
			return 4;
		}
		return 2;
	}

}
