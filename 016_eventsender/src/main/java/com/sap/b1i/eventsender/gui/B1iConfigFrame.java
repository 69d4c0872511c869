/*
 * Builds and drives a setup-wizard step where the user chooses how events are sent and enters the
 * B1i server, proxy and login settings. initComponents creates and lays out the widgets. init
 * reads fields created there, so it must run after it, and fills them from PropertiesHelper.
 * updateProperties validates through validateParameters and writes the values back, and the test
 * button reuses that path before probing the server with HttpClient. Choosing either
 * sending-method button sets sendMethodChange, which makes the save step reset the company URIs.
 * getPrevFrame and getNextFrame place this step between ESConfigFrame and CompanyDbChooseFrame.
 */
package com.sap.b1i.eventsender.gui;

import com.sap.b1i.eventsender.DefaultValuesHelper;
import com.sap.b1i.eventsender.PropertiesHelper;
import com.sap.b1i.eventsender.http.HttpClient;
import com.sap.b1i.eventsender.http.HttpClientException;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class B1iConfigFrame extends CommonSetupFrame {

	/**
	 * Outcome of the last validation done by updateProperties(true); the test-connection handler
	 * reads it right after that call to decide whether to go on. Starts false and is left
	 * unchanged when updateProperties is called with false.
	 */
	boolean validateParametersResult = false;
	
    // Component Definition
    private JButton btnTestConnect;
    private JLabel lblB1iUserName;
    private JLabel lblB1iPassword;
    private JLabel lblProxyHost;
    private JLabel lblProxyPort;
    private JLabel lblB1iServerHost;
    private JLabel lblB1iServerPort;
    private JPanel panelSendingMethod;
    private JPanel panelB1iSetting;
    private JTextField tfProxyHost;
    private JTextField tfProxyPort;
    private JPasswordField tfB1iPassword;
    private JTextField tfB1iUserName;
    private JTextField tfB1iServerHost;
    private JTextField tfB1iServerPort;
    private javax.swing.JRadioButton rbDirectSend;
    private javax.swing.JRadioButton rbDistributeSend;
    private javax.swing.ButtonGroup bg;
    private JComboBox cbxProtocol;
    private JLabel lblProtocol;
    private JComboBox cbxAuthType;
    private JLabel lblAuthType;
	
	public B1iConfigFrame() {
		// Passes the title's resource-bundle key rather than the text itself.
		super("b1iconfigframe.title");
	}

	@Override
	protected void initComponents(){
		
		DefaultValuesHelper dvHelper = DefaultValuesHelper.getHelper();
		
        panelSendingMethod = new JPanel();
        panelB1iSetting = new JPanel();
        lblB1iUserName = new JLabel();
        lblB1iPassword = new JLabel();
        lblProxyHost = new JLabel();
        lblProxyPort = new JLabel();
        lblB1iServerHost = new JLabel();
        lblB1iServerPort = new JLabel();
        tfB1iPassword = new JPasswordField();
        tfB1iUserName = new JTextField();
        tfB1iServerHost = new JTextField();
        tfB1iServerPort = new JTextField();
        tfProxyHost = new JTextField();
        tfProxyPort = new JTextField();
        rbDistributeSend = new javax.swing.JRadioButton();
        rbDirectSend = new javax.swing.JRadioButton();
        btnTestConnect = new JButton();
        bg = new ButtonGroup();
        // Both boxes start with the default lists; init later selects the stored values from these
        // lists.
        cbxProtocol = new JComboBox(dvHelper.getProtocolList());
        cbxAuthType = new JComboBox(dvHelper.getAuthTypeList());
        lblProtocol = new JLabel();
        lblAuthType = new JLabel();

        panelSendingMethod.setBorder(javax.swing.BorderFactory.createTitledBorder(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.panelSendingMethod"))); // NOI18N
        rbDirectSend.setPreferredSize(new Dimension(160, 23));
        rbDirectSend.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.checkMethodDirect")); // NOI18N
        rbDirectSend.setPreferredSize(new java.awt.Dimension(100, 18));
        rbDirectSend.setHorizontalAlignment(SwingConstants.LEFT);
        // Joining the group through the button model makes the two sending choices mutually
        // exclusive; the distribute button joins only when a local dispatcher exists.
        rbDirectSend.getModel().setGroup(bg);
        rbDirectSend.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Flags the change so that updateProperties resets company URIs on save. Clearing
				// the host drops the localhost value the distribute choice fills in, and
				// validateParameters rejects an empty host, so a server must be typed.
				sendMethodChange = true;
            	tfB1iServerHost.setText("");
            	tfB1iServerHost.setEditable(true);
            	tfB1iServerPort.setEditable(true);
            	tfProxyHost.setEditable(true);
            	tfProxyPort.setEditable(true);
            }
        });
        
        // Without a local dispatcher the distribute button is still created but never labelled,
        // grouped, wired or added to a panel.
        if(withLocalEventDispatcher()){
	        rbDistributeSend.setPreferredSize(new Dimension(160, 23));
	        rbDistributeSend.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.checkMethodDistribute")); // NOI18N
	        rbDistributeSend.setPreferredSize(new java.awt.Dimension(100, 18));
	        rbDistributeSend.setHorizontalAlignment(SwingConstants.LEFT);
	        rbDistributeSend.getModel().setGroup(bg);
	        rbDistributeSend.addActionListener(new java.awt.event.ActionListener() {
				@Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
					sendMethodChange = true;
					PropertiesHelper.getHelper();
	            	tfB1iServerHost.setEditable(false);
	    	    	// Distribution goes through the local dispatcher, so the target is pinned to
	    	    	// localhost:8080 and the host and proxy fields are locked; init applies the
	    	    	// same values when this mode is loaded.
	    	    	tfB1iServerHost.setText("localhost");
	    	    	tfB1iServerPort.setText("8080");
	            	tfProxyHost.setEditable(false);
	            	tfProxyPort.setEditable(false);
	            }
	        });
        }

        panelB1iSetting.setBorder(javax.swing.BorderFactory.createTitledBorder(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.panelB1iSetting"))); // NOI18N

// JLabel and JTextField
        lblProtocol.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelProtocol")); // NOI18N
        lblProtocol.setHorizontalAlignment(SwingConstants.LEFT);
        lblProtocol.setPreferredSize(new java.awt.Dimension(100, 18));
        
        lblAuthType.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelAuthType")); // NOI18N
        lblAuthType.setHorizontalAlignment(SwingConstants.LEFT);
        lblAuthType.setPreferredSize(new java.awt.Dimension(100, 18));

        lblB1iServerHost.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelB1iServer")); // NOI18N
        lblB1iServerHost.setHorizontalAlignment(SwingConstants.LEFT);
     
        tfB1iServerHost.setPreferredSize(new java.awt.Dimension(100, 18));

        lblB1iServerPort.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelB1iPort")); // NOI18N
        lblB1iServerPort.setHorizontalAlignment(SwingConstants.LEFT);

        tfB1iServerPort.setPreferredSize(new java.awt.Dimension(100, 18));
        // Both port fields get a NumberDocument as their text model; init and updateProperties
        // still read and write them as plain text.
        tfB1iServerPort.setDocument(new NumberDocument());

        lblB1iUserName.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelusername")); // NOI18N
        lblB1iUserName.setPreferredSize(new java.awt.Dimension(100, 18));
        lblB1iUserName.setHorizontalAlignment(SwingConstants.LEFT);

        tfB1iUserName.setPreferredSize(new java.awt.Dimension(100, 18));

        lblB1iPassword.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelpassword")); // NOI18N
        lblB1iPassword.setPreferredSize(new java.awt.Dimension(100, 18));
        lblB1iPassword.setHorizontalAlignment(SwingConstants.LEFT);

        tfB1iPassword.setPreferredSize(new java.awt.Dimension(100, 18));

        lblProxyHost.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("b1iconfigframe.labelproxyhost")); // NOI18N
        lblProxyHost.setHorizontalAlignment(SwingConstants.LEFT);

        lblProxyPort.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("companydbconfigframe.labelproxyport")); // NOI18N
        lblProxyPort.setHorizontalAlignment(SwingConstants.LEFT);

        tfProxyPort.setPreferredSize(new java.awt.Dimension(100, 18));
        tfProxyHost.setPreferredSize(new java.awt.Dimension(100, 18));
        tfProxyPort.setDocument(new NumberDocument());

        btnTestConnect.setText(ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("btntestconnect")); // NOI18N
        btnTestConnect.setPreferredSize(new Dimension(120,27));
        btnTestConnect.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	btnTestConnectActionPerformed(evt);
            }
        });
        btnTestConnect.setHorizontalAlignment(SwingConstants.LEFT);

		// Applying GridBagLayout to the panels
		GridBagConstraints cons = new GridBagConstraints();
		
		// Sending Method
		panelSendingMethod.setLayout(new GridBagLayout());
		
		// One constraints object is reused for every add call, so anchor and insets set here carry
		// over to all later components unless reset.
		cons.fill = GridBagConstraints.BOTH;
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.insets = commonInsets;
		cons.gridx = 0;
		cons.gridy = 0;
		cons.weightx = 0.18;
		cons.weighty = 1.0;
		panelSendingMethod.add(rbDirectSend,cons);
		if(withLocalEventDispatcher()){
			// Fill is switched off for the second row and stays off for the B1i panel below.
			cons.fill = GridBagConstraints.NONE;
			cons.gridx = 0;
			cons.gridy = 1;
			cons.weightx = 1.0;
			panelSendingMethod.add(rbDistributeSend,cons);
		}
		
		// B1i Setting
		panelB1iSetting.setLayout(new GridBagLayout());
		
		// The B1i panel grid is four columns of label, field, label, field in rows 0 to 3
		// (protocol and auth, server, proxy, user and password), with the test button on row 4.
		cons.fill = GridBagConstraints.NONE;
		cons.gridwidth = 1;
		cons.gridx = 0;
		cons.gridy = 0;
		cons.weightx = 0.25;
		cons.weighty = 1.0;
		panelB1iSetting.add(lblProtocol,cons);
		cons.gridx++;
		panelB1iSetting.add(cbxProtocol,cons);
		cons.gridx++;
		panelB1iSetting.add(lblAuthType,cons);
		cons.gridx++;
		panelB1iSetting.add(cbxAuthType,cons);
		
		cons.gridwidth = 1;
		cons.gridx = 0;
		cons.gridy = 1;
		cons.weightx = 0.25;
		cons.weighty = 1.0;
		panelB1iSetting.add(lblB1iServerHost,cons);
		cons.gridx++;
		cons.weightx = 0.55;
		panelB1iSetting.add(tfB1iServerHost,cons);
		cons.gridx++;
		cons.weightx = 0.10;
		panelB1iSetting.add(lblB1iServerPort,cons);
		cons.gridx++;
		panelB1iSetting.add(tfB1iServerPort,cons);
		
		cons.gridx = 0;
		// Increments from row 1 to row 2.
		cons.gridy++;
		cons.weightx = 0.22;
		cons.weighty = 1.0;
		panelB1iSetting.add(lblProxyHost,cons);
		cons.gridx++;
		cons.weightx = 0.55;
		panelB1iSetting.add(tfProxyHost,cons);
		cons.gridx++;
		cons.weightx = 0.12;
		panelB1iSetting.add(lblProxyPort,cons);
		cons.gridx++;
		cons.weightx = 0.25;
		panelB1iSetting.add(tfProxyPort,cons);
		
		cons.gridwidth = 1;
		cons.gridx = 0;
		// Increments from row 2 to row 3.
		cons.gridy++;
		cons.weightx = 0.25;
		cons.weighty = 1.0;
		panelB1iSetting.add(lblB1iUserName,cons);
		cons.gridx++;
		cons.weightx = 0.55;
		panelB1iSetting.add(tfB1iUserName,cons);
		cons.gridx++;
		cons.weightx = 0.10;
		panelB1iSetting.add(lblB1iPassword,cons);
		cons.gridx++;
		cons.weightx = 0.10;
		panelB1iSetting.add(tfB1iPassword,cons);
		
		cons.gridx = 0;
		// Set directly to 4, the row after the user row, so it does not depend on the earlier
		// increments.
		cons.gridy = 4;
		cons.weightx = 0.55;
		cons.weighty = 1.0;
		panelB1iSetting.add(btnTestConnect,cons);
		
		// Setting children components to main panel
		cons.anchor = GridBagConstraints.NORTHWEST;
		// Fill and weights are restored because the B1i rows left fill at NONE and weightx at
		// 0.10; both child panels stretch across the main panel.
		cons.fill = GridBagConstraints.BOTH;
		cons.gridx = 0;
		cons.gridy = 0;
		cons.weightx = 1.0;
		cons.weighty = 1.0;
		getMainPanel().add(panelSendingMethod, cons);
		cons.gridy = 1;
		getMainPanel().add(panelB1iSetting, cons);
	}

	@Override
	public CommonSetupFrame getPrevFrame() {
		// Each call builds a new frame, so moving back or forward gets fresh widgets.
		return new ESConfigFrame();
	}

	@Override
	public CommonSetupFrame getNextFrame() {
		return new CompanyDbChooseFrame();
	}
	
	private void btnTestConnectActionPerformed(java.awt.event.ActionEvent evt) {
		
		// Runs the same validation and save as the Next button, so a test also writes the entered
		// values to PropertiesHelper; a failed validation has already shown its own message.
		updateProperties(true);
		
		if(!validateParametersResult){
			return;
		}
		
		String protocol = (String)cbxProtocol.getSelectedItem();
		String host = tfB1iServerHost.getText().trim();
		String port = tfB1iServerPort.getText().trim();
		String ProxyHost =tfProxyHost.getText().trim();
		String ProxyPort = tfProxyPort.getText().trim();
		String userName = tfB1iUserName.getText().trim();
		String password = String.valueOf(tfB1iPassword.getPassword());
		// Fixed relative path passed to the second check, which is given no host or port of its
		// own.
		String completeURI = "ReceiveB1Events/com.sap.b1i.system.eventdispatcher/ipo/ReceiveB1Events.ipo/ReceiveB1Events";
	
		// Send HTTP request to B1i server
		try{
			// && short-circuits, so the endpoint check runs only after the server check returns
			// true. Either returning false shows the generic failure, and an HttpClientException
			// from either adds its B1i message to it.
			if(HttpClient.verifyConnection(protocol,host, port, ProxyHost, ProxyPort, userName, password)&&
					HttpClient.verifyConnection(completeURI, userName, password)){
				MessageBox.info(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("messageinfo.connectb1isuccessfully"));
			}else{
				MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.connectb1ifailed"));
			}
		} catch (HttpClientException e) {
			MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.connectb1ifailed") + "\n" + e.getB1iMessage());
		}
	}
	
	@Override
	protected void init(){
		// Load Properties
		PropertiesHelper helper = PropertiesHelper.getHelper();
		
		// Values are read once from the shared helper; the B1i port comes back as text, the proxy
		// port as an int.
		String remoteUserName = helper.getB1iUserName();
		String remotePassword = helper.getB1iPassword();
		String proxyHost = helper.getProxyHost();
		int proxyPort = helper.getProxyPort();
		
		// Initialize B1i setting frame 
		tfB1iServerHost.setText(helper.getB1iHost());
		tfB1iServerPort.setText(helper.getB1iPort());
		tfB1iUserName.setText(remoteUserName);
		tfB1iPassword.setText(remotePassword);
		tfProxyHost.setText(proxyHost);
		// A port of zero or less means no proxy port. updateProperties stores -1 for an empty
		// field, so an empty field round-trips as -1 and back to empty.
		if( proxyPort > 0 )
		{
			tfProxyPort.setText(String.valueOf(proxyPort));
		}
		else{
			tfProxyPort.setText("");
		}

		// Direct send is chosen when stored so or when distribution is not offered. Otherwise the
		// distribute mode is restored with the same fixed localhost:8080 and locked fields as its
		// click handler, overriding the stored host and port set above.
		if(helper.isDirectSend() || !withLocalEventDispatcher()){
			rbDirectSend.getModel().setSelected(true);
		}else{
			rbDistributeSend.getModel().setSelected(true);
    		tfB1iServerHost.setEditable(false);
    		tfB1iServerHost.setText("localhost");
    		tfB1iServerPort.setText("8080");
    		tfProxyHost.setEditable(false);
    		tfProxyPort.setEditable(false);
		}
		// Without a local event dispatcher the distribute button was never configured or grouped,
		// so direct send is forced selected; the else branch above is skipped in that case, so the
		// fields stay editable.
		if(!withLocalEventDispatcher()){
			rbDirectSend.getModel().setSelected(true);
		}
		// On these non-editable boxes, a stored value that is not in the default list leaves the
		// selection as it was.
		cbxProtocol.setSelectedItem(helper.getProtocol());
		cbxAuthType.setSelectedItem(helper.getAuthType());
	}

	/**
	 * Stores the entered B1i settings after validating them
	 */
	@Override
	protected void updateProperties(boolean btnNextClicked){
		PropertiesHelper helper = PropertiesHelper.getHelper();
		
		// With false nothing is validated or stored, and validateParametersResult keeps its
		// previous value.
		if(btnNextClicked){
			// On failure validateParameters has already shown the reason; the flag tells the test
			// handler to stop.
			if(!validateParameters()){
				validateParametersResult = false;
				return;
			}
			
			validateParametersResult = true;
			
			helper.setB1iHost(tfB1iServerHost.getText().trim());
			helper.setB1iPort(tfB1iServerPort.getText().trim());
			helper.setB1iUserName(tfB1iUserName.getText().trim());
			helper.setB1iPassword(new String(tfB1iPassword.getPassword()));
			helper.setProxyHost(tfProxyHost.getText().trim());
			// An empty proxy port is saved as -1, the value init treats as unset; otherwise the
			// field text is parsed as an Integer.
			if( tfProxyPort.getText().trim().equalsIgnoreCase(""))
			{
				helper.setProxyPort(-1);
			}
			else
			{
				helper.setProxyPort(Integer.valueOf(tfProxyPort.getText()));
			}

			// Stored mode follows the direct button; when distribution is unavailable init forces
			// that button selected, so this is true.
			helper.setDirectSend(rbDirectSend.isSelected());
			helper.setProtocol((String) cbxProtocol.getSelectedItem());
			helper.setAuthType((String) cbxAuthType.getSelectedItem());

		    // Once set, sendMethodChange stays true for the life of this frame, so every later
		    // save resets the company URIs again.
		    if(sendMethodChange){	
	    			helper.initialCompanyURI();
		    }
		}
	}
	
	protected boolean withLocalEventDispatcher(){
		
		DefaultValuesHelper dfHelper = DefaultValuesHelper.getHelper();
		
		// Returns the helper's flag as is, re-reading it on each call.
		if(dfHelper.getLocalEventDispatcher()) return true;
		
		return false;
	}
	
	private boolean isValidHost(String Host)
	{
		// Rejects null, empty and both loopback spellings, the latter case-insensitively; for
		// example "Localhost" gives false.
		if (Host == null || Host.equals(""))
		{
			return false;
		}
		
		if (Host.equalsIgnoreCase("localhost") || Host.equalsIgnoreCase("127.0.0.1") )
		{
			return false;
		}
		
		return true;
	}

	@Override
	protected boolean validateParameters(){
		// All values are trimmed, so a field of spaces counts as empty; the password is not
		// checked.
		String host = tfB1iServerHost.getText().trim();
		String port = tfB1iServerPort.getText().trim();
		String username = tfB1iUserName.getText().trim(); 
		String proxyHost = tfProxyHost.getText().trim();
		String proxyPort = tfProxyPort.getText().trim();
		
		// The host and the B1i port are required here, and username presence is checked last.
		if(host.equals("")){
			// Checks stop at the first failure, so the user sees one message at a time.
			MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.invalidHost"));
			return false;
		}
		if(port == null || port.equals("")){
			MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.invalidPort"));
			return false;
		}
		
		
		// && binds tighter than ||, so this reads (host set and port empty) or (port set and host
		// empty): proxy host and port must be given together or both left empty. For example, host
		// "proxy" with no port fails, and both empty passes.
		if( (proxyHost !=null && !proxyHost.equals("")) && (proxyPort ==null || proxyPort.equals(""))
			|| (proxyPort!=null && !proxyPort.equals("")) && (proxyHost ==null || proxyHost.equals("")) )
		{
			MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.incompleteProxyInfo"));
			return false;
		}
		
		if(username == null || username.equals("")){
			MessageBox.error(this, ResourceBundle.getBundle("com/sap/b1i/eventsender/gui/properties").getString("errorinfo.invalidusername"));
			return false;
		}

		return true;
	}

	/**
	 * Resets the company URIs through the shared helper, the same call updateProperties makes
	 * after a send-mode change.
	 */
	private void clearALLURI(){
		PropertiesHelper helper = PropertiesHelper.getHelper();

		helper.initialCompanyURI();
	}
	/**
	 * Set by either sending-method radio button and never cleared in this class; updateProperties
	 * reads it to decide whether to reset company URIs.
	 */
	public boolean sendMethodChange = false;
}
