package com.sap.b1i.bizprocessor;

/**
 * Receives the URIs (bizstore:/dataset/group/document) of documents changed or deleted by a
 * committed store transaction; see BizStoreAccessor.registerDocChangeNotification.
 */
public interface DocChangeNotification {
	void OnDocChange(String[] docUrls);
}
