package com.sap.b1i.coordservice;

import com.sap.b1i.utilities.DefaultedProperties;
import com.sap.b1i.utilities.PropertyDefaulter;

/**
 * The coordination service settings with their defaults only (coordination service in this JVM).
 */
public class COSProperties extends DefaultedProperties {

	public COSProperties() {
		super(new PropertyDefaulter[] { new COSDefaultProperties() });
	}
}
