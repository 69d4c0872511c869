/*
 * A mutable holder of logging settings: per-level switches, append mode, a file size limit, a
 * path, a level name and four field-selection flags. The constructor turns every switch off, sets
 * maxFileSize to 5, the path to an empty string and the level name to null. The setters store
 * values without any check, so callers must supply sensible values themselves.
 */
package com.sap.b1wf.engine.log;

public final class LogConfig {
    private boolean isEnableInfo;

    private boolean isEnableErr;

    private boolean isEnableWarning;

    private boolean isEnableDebug;

    private boolean isEnableWfDebug;

    private boolean isEnableAppendMode;

    /**
     * The default is 5. The setter accepts any long, including zero or negative values.
     */
    private long maxFileSize;

    private String logPath;
    
    /**
     * Null means no level name has been set. Any string is accepted unchecked.
     */
    private String logLevel;
    
    /**
     * Selection flags, all false by default and stored as given.
     */
    private boolean selectClassName;
    private boolean selectComponent;
    private boolean selectLoggerName;
    private boolean selectThreadName;

    /**
     * Spells out the defaults even where Java's zero values would match, so every starting value
     * is visible in one place.
     */
    public LogConfig() {
        isEnableInfo = false;
        isEnableErr = false;
        isEnableWarning = false;
        isEnableDebug = false;
        isEnableWfDebug = false;
        isEnableAppendMode = false;
        maxFileSize = 5;
        logPath = "";
        logLevel = null;
        selectClassName = false;
        selectComponent = false;
        selectLoggerName = false;
        selectThreadName = false;
    }

    public boolean isEnableInfo() {
        return isEnableInfo;
    }

    public void setEnableInfo(boolean isEnableInfo) {
        this.isEnableInfo = isEnableInfo;
    }

    public boolean isEnableErr() {
        return isEnableErr;
    }

    public void setEnableErr(boolean isEnableErr) {
        this.isEnableErr = isEnableErr;
    }

    public boolean isEnableWarning() {
        return isEnableWarning;
    }

    public void setEnableWarning(boolean isEnableWarning) {
        this.isEnableWarning = isEnableWarning;
    }

    public boolean isEnableDebug() {
        return isEnableDebug;
    }

    public void setEnableDebug(boolean isEnableDebug) {
        this.isEnableDebug = isEnableDebug;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    public boolean isEnableWfDebug() {
        return isEnableWfDebug;
    }

    public void setEnableWfDebug(boolean isEnableWfDebug) {
        this.isEnableWfDebug = isEnableWfDebug;
    }

    public boolean isEnableAppendMode() {
        return isEnableAppendMode;
    }

    public void setEnableAppendMode(boolean isEnableAppendMode) {
        this.isEnableAppendMode = isEnableAppendMode;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

	public boolean isSelectClassName() {
		return selectClassName;
	}

	public void setSelectClassName(boolean selectClassName) {
		this.selectClassName = selectClassName;
	}

	public boolean isSelectComponent() {
		return selectComponent;
	}

	public void setSelectComponent(boolean selectComponent) {
		this.selectComponent = selectComponent;
	}

	public boolean isSelectLoggerName() {
		return selectLoggerName;
	}

	public void setSelectLoggerName(boolean selectLoggerName) {
		this.selectLoggerName = selectLoggerName;
	}

	public boolean isSelectThreadName() {
		return selectThreadName;
	}

	public void setSelectThreadName(boolean selectThreadName) {
		this.selectThreadName = selectThreadName;
	}
    
    
}
