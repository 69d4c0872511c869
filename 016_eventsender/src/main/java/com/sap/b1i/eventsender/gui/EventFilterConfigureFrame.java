/*
 * A modal dialog that edits the event filter of one company database: object IDs to send, object
 * IDs to exclude, company users, and a flag for complete journal-entry events. The constructor
 * takes the filter from the B1EventFilterMana singleton, or creates and registers a new one,
 * records the current journal-entry flag, then builds the layout and fills the fields. The
 * checkbox writes into the filter at once. OK copies the three trimmed texts into the filter and
 * calls save2PropertiesHelper; Cancel restores only the flag and closes. A filter created here
 * stays registered with the manager even when the dialog is cancelled.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.b1eventfilter.B1EventFilter;
import com.sap.b1i.eventsender.b1eventfilter.B1EventFilterMana;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class EventFilterConfigureFrame extends JDialog {
	private static final long serialVersionUID = 6441082937102350176L;
	private JButton btnCancel;
	private JButton btnOk;
	private JLabel companyDbLabel;
	private JLabel companyDbInstanceLabel;
	private JLabel sendObjFilterLabel;
	private JTextField sendObjFilterField;
	private JLabel excludeObjFilterLabel;
	private JTextField excludeObjFilterField;
	private JLabel userFilterlabel;
	private JTextField userFilterField;
	private JCheckBox createJEEvents;
	private JPanel eventFilterPanel;
	/**
	 * Key used to look up the filter in the manager, and the text shown in the company database
	 * label.
	 */
	private String companyDbName = null;
	private B1EventFilter b1EventFilter;
	private JButton btnConfig = null;
	/**
	 * The flag as it stood when the dialog opened, taken before the checkbox can change it; Cancel
	 * writes it back.
	 */
	private String originalCreateJEEvents;

	/**
	 * The parent must be a CompanyDbChooseFrame, otherwise the cast in the constructor throws
	 * ClassCastException.
	 */
	private CompanyDbChooseFrame paraFrame;

	/**
	 * Used by the checkbox listener to reach the filter being edited.
	 */
	public B1EventFilter getB1EventFilter() {
		return b1EventFilter;
	}

	public EventFilterConfigureFrame(JFrame parent, String companyDbName,JButton configButton) {
		// Modal, so a call to setVisible(true) blocks its caller until the dialog is disposed.
		super(parent,true);
		this.companyDbName = companyDbName;
		this.btnConfig = configButton;
		paraFrame = (CompanyDbChooseFrame) parent;

		b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(this.companyDbName,
				0);
		if (b1EventFilter == null) {
			b1EventFilter = new B1EventFilter(this.companyDbName);
			B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter,
					0);
		}
		originalCreateJEEvents = b1EventFilter.getCreateCompleteJEEvents();
		// Order matters: initComponents creates the text fields that init fills, so calling init
		// first would fail on null fields.
		initComponents();
		init();
	}

	private void initComponents() {

		eventFilterPanel = new JPanel();
		companyDbLabel = new JLabel();
		companyDbInstanceLabel = new JLabel();
		sendObjFilterLabel = new JLabel();
		excludeObjFilterLabel = new JLabel();
		userFilterlabel = new JLabel();
		btnOk = new JButton();
		btnCancel = new JButton();

		// The three text fields and the checkbox are created inside initiLayout, not above, so
		// init depends on initiLayout having run.
		initiLayout();
	}
	private void initiLayout() {
		getContentPane().setLayout(new GridBagLayout());
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// The size that takes effect is the one from setBounds at the end of this method, which
		// replaces this one.
		setSize(new Dimension(536, 236));
		setTitle(ResourceBundle.getBundle(
				"com/sap/b1i/eventsender/gui/properties").getString(
				"eventFilterconfigframe.title"));
		eventFilterPanel.setLayout(new GridBagLayout());
		companyDbLabel.setHorizontalAlignment(SwingConstants.LEFT);
		companyDbLabel.setText(ResourceBundle.getBundle(
				"com/sap/b1i/eventsender/gui/properties").getString(
				"companydbchoose.companydbname"));
		companyDbLabel.setPreferredSize(new Dimension(150, 18));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		eventFilterPanel.add(companyDbLabel, gridBagConstraints);

		companyDbInstanceLabel.setText(companyDbName);
		companyDbInstanceLabel.setPreferredSize(new Dimension(100, 18));
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		eventFilterPanel.add(companyDbInstanceLabel, gridBagConstraints);

		sendObjFilterLabel.setText(ResourceBundle.getBundle(
		"com/sap/b1i/eventsender/gui/properties").getString(
		"eventFilterconfigframe.sendObjFilter"));
		sendObjFilterLabel.setHorizontalAlignment(SwingConstants.LEFT);
		sendObjFilterLabel.setPreferredSize(new Dimension(100, 18));
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		// The label spans rows 1 and 2 to match its field, which spans the same two rows and five
		// columns, 1 to 5.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		eventFilterPanel.add(sendObjFilterLabel, gridBagConstraints);

		sendObjFilterField = new JTextField();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		// These insets first apply here and carry over to every later component. The two row-0
		// labels and the first filter label are placed with zero insets.
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		sendObjFilterField.setPreferredSize(new Dimension(250, 18));
		eventFilterPanel.add(sendObjFilterField, gridBagConstraints);

		excludeObjFilterLabel.setText(ResourceBundle.getBundle(
		"com/sap/b1i/eventsender/gui/properties").getString(
		"eventFilterconfigframe.excludeObjFilter"));
		excludeObjFilterLabel.setHorizontalAlignment(SwingConstants.LEFT);
		excludeObjFilterLabel.setPreferredSize(new Dimension(100, 18));
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		eventFilterPanel.add(excludeObjFilterLabel, gridBagConstraints);

		excludeObjFilterField = new JTextField();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		excludeObjFilterField.setPreferredSize(new Dimension(250, 18));
		eventFilterPanel.add(excludeObjFilterField, gridBagConstraints);

		userFilterlabel.setText(ResourceBundle.getBundle(
		"com/sap/b1i/eventsender/gui/properties").getString(
		"eventFilterconfigframe.userFilter"));
		userFilterlabel.setHorizontalAlignment(SwingConstants.LEFT);
		userFilterlabel.setPreferredSize(new Dimension(100, 18));
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		eventFilterPanel.add(userFilterlabel, gridBagConstraints);

		userFilterField = new JTextField();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		userFilterField.setPreferredSize(new Dimension(250, 18));
		eventFilterPanel.add(userFilterField, gridBagConstraints);

		createJEEvents = new JCheckBox();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		createJEEvents.setText("Create Complete Journal Entry Events");
		// The flag "1" ticks the box, and any other string leaves it clear. The filter must return
		// a non-null flag here, or equals throws.
		createJEEvents.setSelected(b1EventFilter.getCreateCompleteJEEvents().equals("1")?true:false);
		// 勾选状态直接写回过滤器："1"为选中，"0"为未选中
		createJEEvents.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent e) {
				// The checkbox writes to the filter immediately rather than waiting for OK. Cancel
				// restores the value held when the dialog opened; it is only persisted when OK calls
				// save2PropertiesHelper.
				JCheckBox createJEEvents = (JCheckBox)e.getSource();
				B1EventFilter b1EventFilter = EventFilterConfigureFrame.this.getB1EventFilter();
				if(createJEEvents.isSelected()){

					b1EventFilter.setCreateCompleteJEEvents("1");
				}
				else{

					b1EventFilter.setCreateCompleteJEEvents("0");
				}


			}

		});

		eventFilterPanel.add(createJEEvents, gridBagConstraints);


		btnOk.setText(ResourceBundle.getBundle(
		"com/sap/b1i/eventsender/gui/properties").getString("btnOk"));
		btnOk.setPreferredSize(new Dimension(100, 27));
		btnOk.setHorizontalAlignment(0);
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});

		// OK sits in column 5 and Cancel in column 4 of row 8, so Cancel appears to the left of
		// OK.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		eventFilterPanel.add(btnOk, gridBagConstraints);

		btnCancel.setText(ResourceBundle.getBundle(
		"com/sap/b1i/eventsender/gui/properties").getString("btncancel"));
		btnCancel.setPreferredSize(new Dimension(100, 27));
		btnCancel.setHorizontalAlignment(0);
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelActionPerformed(evt);
			}
		});

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		eventFilterPanel.add(btnCancel, gridBagConstraints);

		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 600x186 dialog on the screen. On a 1920x1080 screen, x is (1920-600)/2 = 660
		// and y is (1080-186)/2 = 447.
		setBounds((screenSize.width - 600) / 2,
				(screenSize.height - 186) / 2, 600, 186);

		this.getContentPane().add(eventFilterPanel);

	}

	private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
		// Only the flag needs undoing. The text fields reach the filter only through OK, so Cancel
		// leaves the other filter values as they were.
		b1EventFilter.setCreateCompleteJEEvents(originalCreateJEEvents);
		this.dispose();
	}

	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
		// validateParameters returns true in every case, so OK saves and closes each time.
		if (validateParameters()) {
			updateProperties();
			this.dispose();
		}
	}

	private void init() {
	    // Fills the fields from the filter's current values, using the getter names as spelled.
	    sendObjFilterField.setText(b1EventFilter.getSendOjbectIds());
		excludeObjFilterField.setText(b1EventFilter.getExcludeOjbectIds());
		userFilterField.setText(b1EventFilter.getSendCompanyUsers());
	}

	private void updateProperties(){

        // Values are trimmed before storing, so a field holding only spaces is stored as an empty
        // string.
        b1EventFilter.setSendCompanyUsers(userFilterField.getText().trim());
        b1EventFilter.setSendOjbectIds(sendObjFilterField.getText().trim());
        b1EventFilter.setExcludeOjbectIds(excludeObjFilterField.getText().trim());
        // Saving runs after the three setters, so the saved state includes them as well as the
        // flag the checkbox listener has already written.
        B1EventFilterMana.getInstance().save2PropertiesHelper();


	}

	/**
	 * Accepts any input. The OK handler still calls this before saving.
	 */
	private boolean validateParameters(){
		return true;
	}

}
