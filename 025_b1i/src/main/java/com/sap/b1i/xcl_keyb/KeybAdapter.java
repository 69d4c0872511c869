/*
 * A pass-through step that, in interactive mode, prints each incoming XML document to the console
 * and waits for a line on standard input. An empty line, or end of input, forwards the document
 * unchanged; any other text is raised as an exception carrying that text. afterCreate must run
 * before call, because it sets the interactive flag and the callback that call hands to cb.doWAL.
 * redo and undo expect a String array as state and print its second element, which matches the
 * layout that call builds.
 */
package com.sap.b1i.xcl_keyb;

import com.sap.b1i.dblayer.DBLayer;
import com.sap.b1i.xcellerator.AdapterCallback;
import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.IPOStepURI;
import com.sap.b1i.xcellerator.PassiveBiDirInteractionSPLT;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.SPLTAdapterInputStream;
import com.sap.b1i.xcellerator.SPLTAdapterOutputStream;
import com.sap.b1i.xcellerator.Xcellerator;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class KeybAdapter implements PassiveBiDirInteractionSPLT{
    /**
     * Set only in afterCreate. It decides both whether anything is printed and whether call blocks
     * on standard input.
     */
    private boolean interActive = false;
    private AdapterCallback cb = null;
    /**
     * Created once per instance. Each interactive call reads exactly one line from it.
     */
    private BufferedReader input = null;

    public KeybAdapter(){
        input = new BufferedReader(new InputStreamReader(System.in));
    }

    @Override
    public void call(SPLTAdapterInputStream inStream, SPLTAdapterOutputStream outStream, IPOStepURI stepUri, DBLayer.DBConnection dbConn, int chunking) throws XcelleratorException {
        StringBuffer msg = new StringBuffer();
        int next;
        // Drains every fragment into msg; the loop ends when getNextXMLFragment returns 0.
        do{
            next = inStream.getNextXMLFragment(msg);
        } while(next != 0);
        if (interActive){
            System.out.println("KeybAdapter: Calling PassiveBiDirInteractionSPLT.call () ...");
            System.out.println("KeybAdapter: IPO-Step URI: "+stepUri.getCanonicalURI(true, true));
            System.out.println("KeybAdapter: Saga-Chunking: "+chunking);
            System.out.println("KeybAdapter: Dump of data:");
            System.out.println(msg.toString());
            System.out.println(""); 
            System.out.println("Press return to continue execution and pass thru the orig. document or enter any text interpreted as an exception:");
        }
        String ret = null;
        // Element 0 holds the document and element 1 holds the reply. Both stay null if readLine
        // fails.
        String[] inOut = new String[2];
        inOut[0] = null;
        inOut[1] = null;
        try{
            // In non-interactive mode the reply is forced to "", so the document always passes
            // through.
            if (interActive)
                ret = input.readLine();
            else
                ret = "";        
            inOut[0] = msg.toString();
            inOut[1] = ret;
            // Example: reply "stop" throws XcelleratorException(0, "stop") with inOut = {doc,
            // "stop"}. An empty line, or null at end of input, falls through to forwarding.
            if (ret != null && ret.length() > 0)
                throw new XcelleratorException(0, ret);
            // On pass-through both elements end up equal to the document.
            ret = msg.toString();
            inOut[1] = ret;
            outStream.startXMLWrapperFragment(msg);
        } catch (IOException ex){
            throw new XcelleratorException(ex);
        } finally{
            // Runs on success, on the rejection exception and on IOException, so cb.doWAL always
            // receives the array. The same array is passed as both arguments.
            cb.doWAL (inOut, inOut);
        }
    }

    @Override
    public void afterCreate(AdapterProperties globalProps, AdapterProperties localProps, 
    AdapterCallback callback, String baseDir) throws XcelleratorException{
       // Until this runs, interActive is false and cb is null.
       interActive = Xcellerator.inInteractiveMode();
        cb = callback;
        if (interActive){
            System.out.println("KeybAdapter: Constructing instance...");
            System.out.println("KeybAdapter: Global Adapter-Properties: ");
            System.out.println(globalProps.toString());
            System.out.println("KeybAdapter: Local Adapter-Properties: ");
            System.out.println(localProps.toString());
            System.out.println("KeybAdapter: Base-Dir: ");
            System.out.println(baseDir);
        }
    }

    @Override
    public void mustDestroy() throws XcelleratorException{
        if (interActive)
            System.out.println("KeybAdapter: Destroying instance ...");
        cb = null;
    }

    @Override
    public boolean isUsable(){
        if (interActive)
            System.out.println("KeybAdapter: check usability");
        // Reports usable regardless of state.
        return true;
    }

    @Override
    public void redo(Object state) throws XcelleratorException{
        if (interActive){
            System.out.println("KeybAdapter: redo ()");
            System.out.println("KeybAdapter: You can forget about the message of question, as it had been processed");
            // Throws ClassCastException if the state is not a String array.
            String[] ret = (String[])state;
            System.out.println(ret[1]);
        }
    }
    
    @Override
    public void undo(Object state) throws XcelleratorException{
        if (interActive){
            System.out.println("KeybAdapter: undo ()");
            System.out.println("KeybAdapter: Remember the message of question, as it was not processed!");
            String[] ret = (String[])state;
            System.out.println(ret[1]);
        }
    }

    @Override
    public PingResult ping(AdapterProperties glbSettings, AdapterProperties instSettings, String baseDir) throws XcelleratorException{
        // Returns a default result without examining the settings.
        return new PingResult();
    }

    @Override
    public String adapterName(){
        return "KEYB";
    }
    @Override
    public String getVersion(){
        return "1.0";
    }
    @Override
    public boolean isCompatibleTo(String version){
     return true;
    }
}
