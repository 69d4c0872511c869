/*
 * Serializable set of raw Hashtables for function-search results; the constructor numbers are
 * initial capacities only, and RFMRepository.buildRfcHash replaces five of these tables with
 * row-sized ones.
 */
package com.sap.b1i.adapter.rfca.rfm;

import java.io.Serializable;
import java.util.Hashtable;

public class RFMData  implements Serializable{
        public Hashtable rfms = new Hashtable(20);
        public Hashtable rfmNames = new Hashtable(1200);
        public Hashtable rfmGroups = new Hashtable(1200);
        public Hashtable rfmNamesByGroup = new Hashtable(1200);
        public Hashtable groupsByRfmNames = new Hashtable(1200);
        public Hashtable rfmApp = new Hashtable(1200);
        public Hashtable rfcDesc = new Hashtable(1200);
}
