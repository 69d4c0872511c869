/*
 * Base window for a step-by-step setup wizard: it builds a fixed-size, screen-centred frame with a
 * coloured header label, an empty main panel for subclass content and a footer with Cancel, Back
 * and Next buttons. The constructor lays out the shared panels first, then calls the overridable
 * initComponents() and init() hooks. Next saves with updateProperties(true) and moves on only if
 * validateParameters() passes; Back saves with updateProperties(false) without validating. Closing
 * the window, Cancel and Escape each call MessageBox.confirmQuit.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.util.LogUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class CommonSetupFrame extends JFrame {

	protected static final Logger logger = LogUtil.getLogger("com.sap.b1i.eventsender");

	protected JPanel headerPanel = null;

	protected JPanel mainPanel = null;

	protected JPanel footerPanel = null;

	protected Insets commonInsets = null;

	protected JButton btnCancel = null;
	protected JButton btnBack = null;
	protected JButton btnNext = null;

	protected JLabel lblHeader = null;

	/**
	 * The shared header, main and footer panels exist before the hooks run, so subclasses can add
	 * to mainPanel there; because the hooks run inside this constructor, subclass field
	 * initialisers have not run yet when they are called.
	 */
	CommonSetupFrame(String titleKey) {
		initComponents(titleKey);
		initComponents();
		init();
	}

	/**
	 * One GridBagConstraints object is reused for all three rows, so any setting not reset carries
	 * over, such as the insets given to mainPanel, which the footer also keeps.
	 */
	private void initComponents(String titleKey) {
		GridBagConstraints cons = new GridBagConstraints();
		cons.gridwidth = 1;
		cons.gridheight = 1;
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridx = 0;
		cons.gridy = 1;
		cons.weightx = 1.0;
		cons.weighty = 0.2;

		headerPanel = new JPanel();
		mainPanel = new JPanel();
		footerPanel = new JPanel();
		commonInsets = new Insets(2, 5, 2, 5);

		// With DO_NOTHING_ON_CLOSE the window stays open unless the closing handler below decides
		// otherwise.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

		addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent evt) {
				onWindowsClosing(evt);
			}
		});

		addKeyListener(new KeyListener() {

			@Override
			public void keyPressed(KeyEvent e) {
				onKeyPressed(e);
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyTyped(KeyEvent e) {
			}
		});

		setTitle(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("eventsender.title"));
		setResizable(false);
		getContentPane().setLayout(new GridBagLayout());

		headerPanel.setBorder(BorderFactory.createEmptyBorder());
		headerPanel.setBackground(new Color(178, 201, 243));
		// The frame's bounds are only set at the end of this method, so getWidth() gives the width
		// before that; the horizontal fill stretches the header across its row, and the 30-pixel
		// height sets its depth.
		headerPanel.setMaximumSize(new Dimension(getWidth(), 30));
		headerPanel.setMinimumSize(new Dimension(getWidth(), 30));
		headerPanel.setPreferredSize(new Dimension(getWidth(), 30));
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.gridx = 0;
		cons.gridy = 0;
		cons.weighty = 0.2;
		getContentPane().add(headerPanel, cons);

		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(BorderFactory.createEmptyBorder());
		// Row 1 takes most of the extra vertical space (0.7 against 0.2 for the header and 0.15
		// for the footer).
		cons.gridy++;
		cons.weighty = 0.7;
		cons.insets = commonInsets;
		getContentPane().add(mainPanel, cons);

		footerPanel.setBorder(BorderFactory.createEmptyBorder());
		footerPanel.setMaximumSize(new Dimension(getWidth(), 40));
		footerPanel.setMinimumSize(new Dimension(getWidth(), 40));
		footerPanel.setPreferredSize(new Dimension(getWidth(), 40));
		cons.fill = GridBagConstraints.HORIZONTAL;
		cons.anchor = GridBagConstraints.SOUTHWEST;
		cons.gridy++;
		cons.weighty = 0.15;
		cons.insets = commonInsets;
		getContentPane().add(footerPanel, cons);

		// Header and footer contents are built after the panels are placed; the header text comes
		// from the bundle key passed to the constructor.
		initHeaderPanel(titleKey);
		initFooterPanel();

		// Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// The frame is fixed at 604x433; on a 1920x1080 screen it is placed at x = (1920-604)/2 =
		// 658 and y = (1080-433)/2 = 323, using integer division.
		setBounds((screenSize.width - 604) / 2, (screenSize.height - 433) / 2, 604, 433);
	}

	/**
	 * Empty hook for subclasses, called by the constructor after the shared layout.
	 */
	protected void initComponents() {
	}

	protected void init() {
	}

	protected JPanel getHeaderPanel() {
		return headerPanel;
	}

	protected JPanel getMainPanel() {
		return mainPanel;
	}

	protected JPanel getFooterPanel() {
		return footerPanel;
	}

	protected void onWindowsClosing(WindowEvent evt) {
		MessageBox.confirmQuit(CommonSetupFrame.this);
	}

	protected void btnCancelActionPerformed(ActionEvent evt) {
		MessageBox.confirmQuit(CommonSetupFrame.this);
	}

	protected void btnNextActionPerformed(ActionEvent evt) {
		// Append to properties
		updateProperties(true);
		// Validate parameters
		if (validateParameters()) {
			// This frame is hidden before the next one is shown; if getNextFrame() returns null,
			// the user is left with no visible wizard window.
			hide();
			repaint();
			CommonSetupFrame frame = getNextFrame();
			if (frame != null)
				frame.show();
		}
	}

	/**
	 * Back stores the current values but skips validation, so the user can leave a page that has
	 * invalid input.
	 */
	protected void btnBackActionPerformed(ActionEvent evt) {
		updateProperties(false);
		hide();
		CommonSetupFrame frame = getPrevFrame();
		if (frame != null)
			frame.show();
	}

	protected void onKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			MessageBox.confirmQuit(CommonSetupFrame.this);
	}

	/**
	 * Default of null means Back only hides this frame; subclasses return the neighbouring step.
	 */
	public CommonSetupFrame getPrevFrame() {
		return null;
	}

	public CommonSetupFrame getNextFrame() {
		return null;
	}

	/**
	 * The flag tells the subclass whether Next (true) or Back (false) triggered the save.
	 */
	protected void updateProperties(boolean btnNextClicked) {
	}

	protected boolean validateParameters() {
		return true;
	}

	/**
	 * Returns false for null; otherwise it trims the string and checks each character from the
	 * end. For example, " 42 " passes, "4a" fails at 'a', and an empty or blank string passes
	 * because the loop never runs.
	 */
	protected boolean isDigitString(String str) {
		if (str == null)
			return false;
		char[] chrGroup = str.trim().toCharArray();
		for (int i = chrGroup.length; i > 0; i--) {
			String intStr = new String();
			intStr = String.valueOf(chrGroup[i - 1]);
			if (!Character.isDigit(chrGroup[i - 1]))
				return false;
			int val = Integer.valueOf(intStr);
			if (val > 10 || val < 0)
				return false;
		}
		return true;
	}

	private void initHeaderPanel(String titleKey) {
		headerPanel.setLayout(new GridBagLayout());
		lblHeader = new JLabel();
		GridBagConstraints cons = new GridBagConstraints();
		cons.gridx = 0;
		cons.gridy = 0;
		cons.gridwidth = 1;
		cons.gridheight = 1;
		cons.weightx = 1.0;
		cons.weighty = 1.0;
		cons.fill = GridBagConstraints.BOTH;
		cons.insets = commonInsets;

		// Keeps the default label font family but makes it bold at 14 points.
		Font font = new Font(lblHeader.getFont().getName(), Font.BOLD, 14);
		lblHeader.setFont(font);
		lblHeader.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString(titleKey));
		headerPanel.add(lblHeader, cons);
	}

	/**
	 * A right-aligned FlowLayout shows the buttons left to right as Cancel, Back, Next, each
	 * 80x27, and each listener forwards to a protected handler that subclasses can override.
	 */
	private void initFooterPanel() {
		FlowLayout layout = new FlowLayout();
		layout.setAlignment(FlowLayout.RIGHT);
		footerPanel.setLayout(layout);
		btnCancel = new JButton();
		btnBack = new JButton();
		btnNext = new JButton();
		// Init buttons
		btnCancel.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btncancel"));
		btnCancel.setPreferredSize(new Dimension(80, 27));
		btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed(evt);
			}
		});

		btnBack.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btnback"));
		btnBack.setPreferredSize(new Dimension(80, 27));
		btnBack.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnBackActionPerformed(evt);
			}
		});

		btnNext.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btnnext"));
		btnNext.setPreferredSize(new Dimension(80, 27));
		btnNext.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnNextActionPerformed(evt);
			}
		});
		footerPanel.add(btnCancel);
		footerPanel.add(btnBack);
		footerPanel.add(btnNext);
	}
}
