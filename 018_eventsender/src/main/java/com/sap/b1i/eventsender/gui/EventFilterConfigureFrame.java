/*
 * Modal dialog that edits the event filter of one company database. The constructor fetches the
 * filter from the B1EventFilterMana singleton using the database name and index 0; if none is
 * found, it creates and registers a new filter. It then builds the form and copies the filter's
 * values into the fields. The send-object and exclude-object fields are kept mutually exclusive:
 * whichever one holds text disables the other. OK writes the trimmed field values back into that
 * same filter object and asks the manager to save, while Cancel only disposes the dialog.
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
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
	 * Used both as the lookup key for the filter and as the text of the read-only label next to
	 * the company database caption.
	 */
	private String companyDbName = null;
	
	/**
	 * The same instance held by B1EventFilterMana, so the setters in updateProperties change the
	 * manager's copy directly rather than a private one.
	 */
	private B1EventFilter b1EventFilter;
	
	private JButton btnConfig = null;
	
	private CompanyDbChooseFrame paraFrame;
	
	/**
	 * Returns the shared filter object, so after the modal dialog closes a caller sees whatever OK
	 * wrote into it.
	 */
	public B1EventFilter getB1EventFilter() {
		return b1EventFilter;
	}


	public EventFilterConfigureFrame(JFrame parent, String companyDbName, JButton configButton) {
		// The true flag makes the dialog modal, so setVisible(true) blocks the caller until one of
		// the buttons or the window close disposes it.
		super(parent, true);
		this.companyDbName = companyDbName;
		this.btnConfig = configButton;
		// A parent that is not a CompanyDbChooseFrame makes this cast throw ClassCastException
		// before any filter lookup happens.
		this.paraFrame = (CompanyDbChooseFrame)parent;
		
		b1EventFilter = B1EventFilterMana.getInstance().getB1EventFilter(this.companyDbName, 0);
		// When no filter exists yet, the new one is registered straight away, so it stays in the
		// manager even if the user then presses Cancel.
		if(b1EventFilter == null){
			b1EventFilter = new B1EventFilter(this.companyDbName);
			B1EventFilterMana.getInstance().addB1EventFilter(b1EventFilter,0);
		}
		
		// initComponents must run first, because init writes into text fields that are only
		// created during the layout step.
		initComponents();
		init();
	}

	/**
	 * Creates only the labels, panel and buttons; the text fields and the checkbox are created
	 * inside initiLayout, next to the listeners that refer to them.
	 */
	private void initComponents() {
		eventFilterPanel = new JPanel();

		companyDbLabel = new JLabel();
		companyDbInstanceLabel = new JLabel();
		sendObjFilterLabel = new JLabel();
		excludeObjFilterLabel = new JLabel();
		userFilterlabel = new JLabel();
		

		btnOk = new JButton();
		btnCancel = new JButton();

		initiLayout();
	}

	private void initiLayout() {
		// A single GridBagConstraints object is reused for every component. GridBagLayout copies
		// it on each add, but fields left unchanged carry over. For example, insets first set for
		// sendObjFilterField stay at 2 pixels for every later component, while the three labels
		// added before it get none.
		this.getContentPane().setLayout(new GridBagLayout());
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// This size is replaced by the setBounds call at the end of the method, so the dialog
		// actually opens at 600 by 186.
		this.setSize(new Dimension(536, 236));
		this.setTitle(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("eventFilterconfigframe.title"));

		eventFilterPanel.setLayout(new GridBagLayout());

		companyDbLabel.setHorizontalAlignment(SwingConstants.LEFT);
		companyDbLabel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbchoose.companydbname"));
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

		sendObjFilterLabel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("eventFilterconfigframe.sendObjFilter"));
		sendObjFilterLabel.setHorizontalAlignment(SwingConstants.LEFT);
		sendObjFilterLabel.setPreferredSize(new Dimension(100, 18));
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 1;
		// Each filter row spans two grid rows: the send filter uses rows 1 to 2, exclude uses rows
		// 3 to 4, the user filter uses rows 5 to 6, the checkbox sits on row 7 and the buttons on
		// row 8.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		eventFilterPanel.add(sendObjFilterLabel, gridBagConstraints);

		sendObjFilterField = new JTextField();
		// the send filter and the exclude filter are mutually exclusive
		sendObjFilterField.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				// Checked on key release so that the field's text already includes the key just
				// pressed. Typing into the send field disables the exclude field, and clearing it
				// enables the exclude field again.
				excludeObjFilterField.setEnabled(sendObjFilterField.getText().isEmpty());
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
			
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
		});
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// A width of 5 makes the field cover columns 1 to 5, which puts the Cancel and OK buttons
		// at columns 4 and 5 under its right-hand part.
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		sendObjFilterField.setPreferredSize(new Dimension(250, 18));
		eventFilterPanel.add(sendObjFilterField, gridBagConstraints);
		
		excludeObjFilterLabel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("eventFilterconfigframe.excludeObjFilter"));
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
		excludeObjFilterField.addKeyListener(new KeyListener() {
			
			@Override
			public void keyReleased(KeyEvent e) {
				// Mirror of the send-field listener: any text in the exclude field disables the
				// send field, and an empty exclude field enables it again.
				sendObjFilterField.setEnabled(excludeObjFilterField.getText().isEmpty());
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
			
			@Override
			public void keyTyped(KeyEvent e) {
				
			}
		});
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
		
		userFilterlabel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("eventFilterconfigframe.userFilter"));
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
		// Only the exact string "1" ticks the box; any other stored value leaves it unticked.
		createJEEvents.setSelected(b1EventFilter.getCreateCompleteJEEvents().equals("1"));
		eventFilterPanel.add(createJEEvents, gridBagConstraints);

		btnOk.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btnOk"));
		btnOk.setPreferredSize(new Dimension(100, 27));
		btnOk.setHorizontalAlignment(SwingConstants.CENTER);
		btnOk.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});
		// OK goes in column 5 and Cancel in column 4, so Cancel appears to the left of OK.
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.gridwidth = 1;
		gridBagConstraints.gridheight = 1;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		eventFilterPanel.add(btnOk, gridBagConstraints);

		btnCancel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btncancel"));
		btnCancel.setPreferredSize(new Dimension(100, 27));
		btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
		btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(final ActionEvent evt) {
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

		final Dimension screenSize = Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centres a 600 by 186 window on the screen. On a 1920 by 1080 screen, x is (1920 − 600) /
		// 2 = 660 and y is (1080 − 186) / 2 = 447.
		this.setBounds((screenSize.width - 600) / 2, (screenSize.height - 186)/ 2, 600, 186);
		this.getContentPane().add(eventFilterPanel);
	}

	private void btnCancelActionPerformed(final ActionEvent evt) {
		this.dispose();
	}

	/**
	 * The dialog closes only when validation passes; if validation fails, it stays open and
	 * nothing is written to the filter.
	 */
	private void btnOkActionPerformed(final ActionEvent evt) {
		if (validateParameters()) {
			updateProperties();
			this.dispose();
		}
	}

	/**
	 * setText does not fire key events, so the mutual-exclusion rule is applied here by hand after
	 * loading. If both stored lists are non-empty, both fields start disabled. If both are empty,
	 * both start enabled.
	 */
	private void init() {

		sendObjFilterField.setText(b1EventFilter.getSendOjbectIds());
		excludeObjFilterField.setText(b1EventFilter.getExcludeOjbectIds());
		userFilterField.setText(b1EventFilter.getSendCompanyUsers());
		excludeObjFilterField.setEnabled(sendObjFilterField.getText().isEmpty());
		sendObjFilterField.setEnabled(excludeObjFilterField.getText().isEmpty());
	}

	private void updateProperties() {
		// Every field is written, including a disabled one, so whatever text a disabled field
		// still holds is saved as well.
		b1EventFilter.setSendCompanyUsers(userFilterField.getText().trim());
		b1EventFilter.setSendOjbectIds(sendObjFilterField.getText().trim());
		b1EventFilter.setExcludeOjbectIds(excludeObjFilterField.getText().trim());
		// Stores the checkbox as "1" when ticked and "0" otherwise, which matches the equals("1")
		// check used when the dialog is built.
		b1EventFilter.setCreateCompleteJEEvents(createJEEvents.isSelected() ? "1" : "0");
		// Saving happens after all four setters, so the manager persists the complete set of edits
		// in one call.
		B1EventFilterMana.getInstance().save2PropertiesHelper();
	}

	/**
	 * Returns true unconditionally, so pressing OK always saves the values and closes the dialog.
	 */
	private boolean validateParameters() {
		return true;
	}

}
