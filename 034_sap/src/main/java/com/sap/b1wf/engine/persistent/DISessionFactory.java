/*
 * Opens DISession instances and keeps a static map, shared by all callers, from company database
 * names to Company objects. Passing no name or the common database name selects any connected
 * company, connecting one if needed; other names are looked up exactly and then ignoring case.
 */
package com.sap.b1wf.engine.persistent;

import com.sap.b1wf.engine.B1WFEngine;
import com.sap.b1wf.engine.exception.WFError;
import com.sap.b1wf.engine.exception.WFException;
import com.sap.b1wf.engine.log.LogHelper;
import com.sap.b1wf.interop.diapi.Company;

import java.util.HashMap;
import java.util.Map;

public final class DISessionFactory extends PersistentSessionFactory<DISession> {

    private static Map<String, Company> namedCompanyMap = new HashMap<String, Company>();

    /**
     * Returns the map itself, so entries callers add are seen by every lookup here and by
     * DbSession's dispatch loop.
     */
    public static Map<String, Company> getNamedCompanyMap() {
        return namedCompanyMap;
    }


    public static Company getDICompanyForQuery(String companyDbName) {
        LogHelper.getInstance().logDebug(DISessionFactory.class, "getDICompanyForQuery", "name=" + companyDbName);
        if (null == companyDbName || companyDbName.isEmpty()) {
            companyDbName = B1WFEngine.getInstance().getConfig().getCommonDbName();
        }
        // Connected companies are preferred; only if none is connected does the second loop call
        // connect on each in turn and return the first that ends up connected. HashMap order
        // decides which one wins when several qualify.
        if (companyDbName.equalsIgnoreCase(B1WFEngine.getInstance().getConfig().getCommonDbName())) {
           for (Company company : namedCompanyMap.values()) {
                if (company.isConnected()) {
                    return company;
                }
            }
            for (Company company : namedCompanyMap.values()) {
                if (!company.isConnected()) {
                    company.connect();
                }
                if (company.isConnected()) {
                    return company;
                }
            }
            // Reached when the map is empty or no company could connect.
            throw new WFException(WFError.DICompanyNotAvailable, companyDbName);
        } else {
            return getDICompany(companyDbName);
        }
    }
    
    private static Company getDICompany(String companyDbName) {
        LogHelper.getInstance().logDebug(DISessionFactory.class, "getDICompany", "name=" + companyDbName);
        
        Company company = namedCompanyMap.get(companyDbName);
        
        if (null != company) {
            return company;
        }
        // Fallback after the exact lookup, so "ABC" also finds a key stored as "Abc".
        for (String name : namedCompanyMap.keySet()) {
            if (name.equalsIgnoreCase(companyDbName)) {
                return namedCompanyMap.get(name);
            }
        }
        LogHelper.getInstance().logError(DISessionFactory.class,WFError.DICompanyNotAvailable, companyDbName);
        // Unlike the common-name path, an unknown name is logged as an error and returns null
        // instead of throwing.
        return null;
    }

    @Override
    public DISession openSession() {
        return new DISession(this);
    }
}
