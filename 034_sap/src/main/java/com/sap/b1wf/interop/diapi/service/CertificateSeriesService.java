/*
 * Certificate series can be added, updated, deleted, fetched and listed, each by one call to
 * invokeDiService under "CertificateSeriesService" with a fixed command code. Payloads are passed
 * in parameter order. Any returned object is cast to the method's declared type, so a mismatch
 * throws ClassCastException while null is returned as is.
 */
package com.sap.b1wf.interop.diapi.service;

import com.sap.b1wf.interop.diapi.bo.CertificateSeries;
import com.sap.b1wf.interop.diapi.bo.CertificateSeriesParams;
import com.sap.b1wf.interop.diapi.bo.CertificateSeriesParamsCollection;
import com.sap.b1wf.interop.diapi.service.annotation.Command;
import com.sap.b1wf.interop.diapi.service.impl.DIService;

public class CertificateSeriesService extends DIService {
    /**
     * Service code for this class, which is distinct from the 200 to 206 command numbers passed on
     * each call.
     */
    public static int SERVICE_CODE = 10000075;

    /**
     * Returns a CertificateSeriesParams, the same type that getCertificateSeries and
     * deleteCertificateSeries take, while updateCertificateSeries needs the whole
     * CertificateSeries.
     */
    @Command(value=201)
    public  CertificateSeriesParams addCertificateSeries(CertificateSeries certificateSeries) { 
        return (CertificateSeriesParams) super.invokeDiService("CertificateSeriesService", "AddCertificateSeries", 201, certificateSeries);
    }

    @Command(value=202)
    public  void updateCertificateSeries(CertificateSeries certificateSeries) { 
    	super.invokeDiService("CertificateSeriesService", "UpdateCertificateSeries", 202, certificateSeries);
    }

    @Command(value=203)
    public  void deleteCertificateSeries(CertificateSeriesParams certificateSeriesParams) { 
    	super.invokeDiService("CertificateSeriesService", "DeleteCertificateSeries", 203, certificateSeriesParams);
    }

    @Command(value=200)
    public  CertificateSeries getCertificateSeries(CertificateSeriesParams certificateSeriesParams) { 
        return (CertificateSeries) super.invokeDiService("CertificateSeriesService", "GetCertificateSeries", 200, certificateSeriesParams);
    }

    /**
     * The list comes back as a CertificateSeriesParamsCollection rather than a plural Params type,
     * and the call carries no payload.
     */
    @Command(value=206)
    public  CertificateSeriesParamsCollection getCertificateSeriesList() { 
        return (CertificateSeriesParamsCollection) super.invokeDiService("CertificateSeriesService", "GetCertificateSeriesList", 206);
    }

}
