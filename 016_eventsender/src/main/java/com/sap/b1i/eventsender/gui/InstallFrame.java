/*
 * Shows a fixed-size, screen-centred window with a localized tip label above a progress bar, for
 * reporting install progress. Callers set the step count with setMaxSteps and then move the bar
 * with setStep. Both methods check their argument against the bar's range and throw
 * IndexOutOfBoundsException when it falls outside.
 */
package com.sap.b1i.eventsender.gui;

import java.awt.GridBagConstraints;
import java.util.ResourceBundle;

public class InstallFrame extends javax.swing.JFrame {
	private javax.swing.JLabel lblInstallTips;
	private javax.swing.JProgressBar progressInstallStatus;

	public InstallFrame() {
		initComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		lblInstallTips = new javax.swing.JLabel();
		progressInstallStatus = new javax.swing.JProgressBar();

		getContentPane().setLayout(new java.awt.GridBagLayout());

		// Closing this window ends the whole JVM, not only the frame.
		setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
		setTitle(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("eventsender.title"));
		setResizable(false);
		lblInstallTips.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("installframe.labelinstalltips"));
		java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(3, 5, 3, 5);
		getContentPane().add(lblInstallTips, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(3, 5, 3, 5);
		getContentPane().add(progressInstallStatus, gridBagConstraints);

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Centres a 342 by 114 window: on a 1920 by 1080 screen, x = (1920-342)/2 = 789 and y =
		// (1080-114)/2 = 483.
		setBounds((screenSize.width-342)/2, (screenSize.height-114)/2, 342, 114);
	}

	public void setMaxSteps(int maxSteps){
		if (maxSteps <= 0) throw new IndexOutOfBoundsException();
		progressInstallStatus.setMaximum(maxSteps);
	}

	public void setStep(int curStep){
		// The upper bound is the bar's current maximum, so setMaxSteps must be called first; with
		// a maximum of 10, step 10 is accepted and step 11 throws.
		if (curStep < 0 || curStep > progressInstallStatus.getMaximum())
			throw new IndexOutOfBoundsException();
		progressInstallStatus.setValue(curStep);
	}
}
