package com.sap.b1i.xcellerator;

public class ReportAnchor {
	
	private static String baseDir = null;
	private static ReportProcessor processor = null;

	/**
	 * 	Allow reporting to be used by the current jvm instance. Must be called only once. 
	 * @param baseDir basic directory for temporary storage of report processor related files
	 */
	public static synchronized void allowReporting(String baseDir) {
		ReportAnchor.baseDir = baseDir;
	}

	/**
	 * 	Allow reporting to be shut down for the current jvm instance. Must be called only once. 
	 * @throws Exception
	 */
	public static synchronized void shutdown() throws Exception {
		if (baseDir == null) {
			return;
		}
		if (processor != null) {
			processor.shutdown();
			processor = null;
		}
		baseDir = null;
	}

	public static synchronized ReportProcessor getReportProcessor() throws Exception {
		
		if (baseDir == null) {
			return null;
		}
		if (processor == null) {
			try {
				Class cls = Class.forName("com.sap.b1i.xcellerator.CrystalReportProcessor"); //$NON-NLS-1$
				processor = (CrystalReportProcessor) cls.newInstance();
				processor.initialize(baseDir);
			}
			catch (java.lang.ClassNotFoundException ex) {
				throw new XcelleratorException(121,ex.toString());
			}
			catch (Exception ex) {
				throw ex;
			}
			catch (java.lang.NoClassDefFoundError er) {
				throw new XcelleratorException(121,er.toString());
			}
			catch (Throwable th) {
				throw new Exception(th);
			}			
		}
		return processor;
	}
	

}
