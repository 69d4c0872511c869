package com.sap.b1i.adapter.dia;

import com.sap.b1i.xcellerator.RejectedException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 *  Container class used to pass additional information between client and server in the DI.
 *  Identification, client information, command and properties are carried along.
 *  A thrown exception can be stored in the member <code>th</code>.
 */
public class JCOSerializedObject implements Serializable {

    /** Added outgoing properties with passed information */
    private Properties prps = new Properties();

    public final String cid;
    public final String cip;
    public final String fic;
    public final String tid;
    public String sid;

    public final String version;

    public final String newState;
    public final String oldState;
    public final boolean throwException;

    private Throwable th = null;

    private byte[] serializedObject = null;

    /** Local line separator used in toString */
    private static String crlf = System.getProperty("line.separator");

    private static final long serialVersionUID = 2L;

    /** The classes the channel carries: this class, its properties, strings, byte arrays and the exceptions with their traces
     *  and suppressed lists (whose read checks an Object[]). */
    private static final ObjectInputFilter CARRIED = info -> {
        Class<?> c = info.serialClass();
        while ( c!=null && c.isArray() ) {
            c = c.getComponentType();
        }
        if ( c==null ) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        return c.isPrimitive() || c==JCOSerializedObject.class || c==Properties.class || c==Hashtable.class || c==Map.Entry.class
            || c==String.class || Throwable.class.isAssignableFrom(c) || c==StackTraceElement.class
            || c==ArrayList.class || c==Object.class || c==Collections.emptyList().getClass()
            ? ObjectInputFilter.Status.ALLOWED : ObjectInputFilter.Status.REJECTED;
    };

    /**
     *  Object construction.
     *
     *  @param  serializedObjectStr String to be stored GZIP-compressed (UTF-8)
     */
    public JCOSerializedObject ( Properties prps, String serializedObjectStr, String cip, String cid, String tid, String fic, String oldState, String newState, boolean throwException ) {
        if ( prps!=null ) {
            this.prps = prps;
        }
        if ( serializedObjectStr!=null ) {
            try {
                byte[] strBytes = serializedObjectStr.getBytes("UTF-8");
                ByteArrayOutputStream bostr = new ByteArrayOutputStream();
                GZIPOutputStream gostr = new GZIPOutputStream(bostr);
                gostr.write(strBytes);
                gostr.finish();
                gostr.close();
                serializedObject = bostr.toByteArray();
            }
            catch( UnsupportedEncodingException ex ) {
            }
            catch( IOException ex ) { }
        }

        this.cip  = cip;
        this.cid  = cid;
        this.tid  = tid;
        this.fic  = fic;
        this.sid  = "";
        this.throwException = throwException;
        this.newState = newState;
        this.oldState = oldState;

        version = Version.LIB_VERS;
    }

    /**
     *  Object construction, short form.
     *  Command is added to properties. Other members are set to default values.
     *
     *  @param  cmd     ID of the command
     */
    JCOSerializedObject ( String cmd ) {
        prps.setProperty( "b1di.cmd", cmd );
        cip  = "";
        cid  = "";
        tid  = "";
        fic  = "";
        this.sid  = "";
        this.newState = "";
        this.oldState = "";
        this.throwException = true;

        version = Version.LIB_VERS;
    }

    /**
     *  Object construction, response form.
     *  Carries either a Throwable if an exception was thrown or the properties, in case of correct execution.
     *
     *  @param  th      Thrown exception, serializable.
     */
    JCOSerializedObject ( Properties props, Throwable th, String oldState, String newState, boolean throwException ) {
        if ( props!=null ) {
            this.prps = props;
        }
        this.th   = th;

        this.cip  = "";
        this.cid  = "";
        this.tid  = "";
        this.fic  = "";
        this.sid  = "";

        this.newState = newState;
        this.oldState = oldState;
        this.throwException = throwException;
        this.version = Version.LIB_VERS;
    }

    /**
     *  Returns a byte[] representation of this object for transmission.
     *
     *  @return        Serialization of this instance, ready for transmission
     *  @exception     RemoteException
     */
    public byte[] doSerialize() throws RemoteException {
        try {
            ByteArrayOutputStream  bos   = new ByteArrayOutputStream();
            ObjectOutputStream     oos   = new ObjectOutputStream(bos);

            oos.writeObject( this );
            oos.close();
            bos.close();

            return bos.toByteArray();
        }
        catch ( Throwable th ) {
            throw new RemoteException( "Serialization of transmission data failed: "+th.toString(), th );
        }
    }

    /**
     *  An instance of this class is de-serialized from the given byte[].
     *
     *  @param  data    Serialized instance as byte[]
     *  @return         An instance of this class
     *  @exception RemoteException
     */
    public static JCOSerializedObject doConstruct ( byte[] data ) throws RemoteException {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ObjectInputStream    ois = new ObjectInputStream(bis);
            ois.setObjectInputFilter( CARRIED );

            JCOSerializedObject obj = (JCOSerializedObject) ois.readObject();
            ois.close();
            bis.close();

            return obj;
        }
        catch ( Throwable th ) {
            throw new RemoteException( "De-serialization of transmission data failed: "+th.toString(), th );
        }
    }

    /**
     *  Get properties of this class.
     *  @return     Properties,
     */
    public Properties getProperties () {
        return  prps;
    }

    /**
     *  Get a copy of the properties of this class without confidential items.
     *  @return     Properties,
     */
    public Properties getPropertiesForLogger() {
        Properties  prpsForLogger = (Properties)prps.clone();

        // Remove confidential items
        String[] senseKeys = new String[] {
            "dbPassword",
            "password",
            "addonIdentifier",
            "proxyPassword"
        };

        for ( String key: senseKeys ) {
            prpsForLogger.remove(key);
        }

        return  prpsForLogger;
    }

    /**
     *  Get throwable (if any was set in this class).
     *  @return     <code>Throwable</code>, may by null
     */
    public Throwable getThrowable () {
        return  th;
    }

    /**
     *  Get the stored string (decompressed).
     *  @return     String representation of original object, null if decompression fails
     */
    public String getStringObject () {
        if ( serializedObject==null ) {
            return "";
        }
        else {
            try {
                ByteArrayInputStream bistr = new ByteArrayInputStream(serializedObject);
                GZIPInputStream gistr = new GZIPInputStream(bistr);
                ByteArrayOutputStream bostr = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len;
                while ( (len=gistr.read(buf))>0 ) {
                    bostr.write(buf, 0, len);
                }
                gistr.close();
                String ret = new String(bostr.toByteArray(), "UTF-8");
                return ret;
            }
            catch( IOException ex ) {
                return null;
            }
        }
    }

    public boolean wasSoftException() {
        if ( th==null ) {
            return false;
        }
        else if ( th instanceof RejectedException ) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     *  Returns a printable representation of the instance
     *  @return An string which includes version, labels, serialisation-object (Throwable), operation and properties
     */
    @Override
    public String toString () {
        StringBuffer ret = new StringBuffer();

        ret.append( "cid: " );
        ret.append( cid );
        ret.append( crlf );
        ret.append( "cip: " );
        ret.append( cip );
        ret.append( crlf );
        ret.append( "tid: " );
        ret.append( tid );
        ret.append( crlf );
        ret.append( "fic: " );
        ret.append( fic );
        ret.append( crlf );
        ret.append( "sid: " );
        ret.append( sid );
        ret.append( crlf );
        ret.append( "version: " );
        ret.append( version );
        ret.append( crlf );
        ret.append( "oldState: " );
        ret.append( oldState );
        ret.append( crlf );
        ret.append( "newState: " );
        ret.append( newState );
        ret.append( crlf );
        ret.append( "throwException: "+throwException );
        ret.append( crlf );
        ret.append( "serializedObject (size): "+(serializedObject==null?0:serializedObject.length) );
        ret.append( crlf );


        if ( th!=null ) {
            ret.append( "Throwable: ");
            ret.append( th.toString() );
            ret.append( crlf );
        }

        Enumeration enu = prps.propertyNames();
        while ( enu.hasMoreElements() ) {
            String name = (String)enu.nextElement();
            ret.append( name );
            ret.append( ": " );
            if ( name.equals("dbPassword")
                 || name.equals("password")
                 || name.equals("addonIdentifier")
                || name.equals("proxyPassword")
            ) {
                ret.append( "???" );
            }
            else {
                ret.append( prps.getProperty(name) );
            }
            ret.append( crlf );
        }

        return ret.toString();
    }
}
