package com.sap.b1i.adapter.jdbc;

import com.sap.b1i.xcellerator.AdapterProperties;
import com.sap.b1i.xcellerator.PingResult;
import com.sap.b1i.xcellerator.XcelleratorException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class Bootstrap {

    public static void main(String[] args) throws Exception {
        AdapterProperties globalProps = generateGlobalProps();
        
        // this adapter is used as instance adapter
        AdapterProperties instanceProps = initInstancePropertiesFromCmdArg(args);
        
        jdbcAdpt = new JdbcAdapter();
        jdbcAdpt.afterCreate(globalProps, instanceProps, null, null);
        // ping opens the connection that performCallPayload works on
        PingResult ping = jdbcAdpt.ping(globalProps, instanceProps, null);
        if (!ping.wasOk()) {
            System.out.println("Connection failed: " + ping.getResultXmlFragment());
            return;
        }
        
        System.out.println("\nTo execute a request, type the request file name.");
        System.out.println("To exit, type \"exit\".\n");
        
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        while(true){
            System.out.print("> ");
            String input = console.readLine();
            
            // end of input is treated like "exit"
            if(input == null || "exit".equals(input)){
                // end.
                System.out.println("\nBye...");
                break;
            }
            
            processFile(input);
        }
    }
    
    /**
     * Processes the given file with XML instruction.
     * @param fileName The file name containing XML instruction. 
     */
    private static void processFile(String fileName){
        File file = new File(fileName);
        if(!file.exists()){
            System.out.println("File or command '" + fileName + "' does not exist!");
            return;
        }
        
        String fileContent = getFileContent(fileName);
        
        String result = "<null/>";
        try {
            result = jdbcAdpt.performCallPayload(fileContent);
            
            try{
                // no message is specified as commit is done by the adapter
                jdbcAdpt.redo(null);
            } catch (XcelleratorException xe){
                System.out.println("Commit failed!");
                xe.printStackTrace();
            }
            
        } catch (Exception e) {
            System.out.println("Request failed!");
            e.printStackTrace();
            try{
                // no message is specified as rollback is done by the adapter
                jdbcAdpt.undo(null);
            } catch (XcelleratorException xe){
                System.out.println("Rollback failed!");
                xe.printStackTrace();
            }
            return;
        }
        
        writeToFile("response.xml", result);
        System.out.println("Request completed. Check 'response.xml' for the result.");
    }
   
    /**
     * Writes the given content to a file with the specified file name.
     * @param fileName The name of the file where to write.
     * @param content The content to write.
     */
    private static void writeToFile(String fileName, String content){
        try {
            FileWriter fw = new FileWriter(fileName);
            fw.write(content);
            fw.close();
        } catch (Exception e) {
            throw Utilities.adapt2UncheckedException(e);
        }
    }
    
    /**
     * Retrieves the content of the given file into String object.
     * @param fileName The file name.
     * @return The retrieved file content.
     */
    private static String getFileContent(String fileName) {
        try {
            StringBuffer result = new StringBuffer();
            BufferedReader br = new BufferedReader(new FileReader(fileName));
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                result.append(line + System.getProperty("line.separator"));
            }
            br.close();
            return result.toString();
        } catch (Exception e) {
            throw Utilities.adapt2UncheckedException(e);
        }
    }
    
    /**
     * Generates the global adapter parameters.
     * @return The generated global adapter properties.
     */
    private static AdapterProperties generateGlobalProps(){
        AdapterProperties globalProps = new AdapterProperties(Constants.JDBC_ADAPTER_NAME);  
        return globalProps;     
    }
    /**
     * Initializes the instance specific adapter parameters with the given command line parameters.
     * @param args The command line arguments.
     * @return instanceProps The generated instance adapter properties.
     */
    private static AdapterProperties initInstancePropertiesFromCmdArg(String[] args){
        AdapterProperties instanceProps = new AdapterProperties(Constants.JDBC_ADAPTER_NAME); 
        for(int i=0; i<args.length; i++){
            String[] tokens = args[i].split("=", 2);
            if(tokens.length!=2){
                throw new RuntimeException("Wrong argument format!");
            }
            
            instanceProps.put(tokens[0], tokens[1]);
        }
        return instanceProps;
    }
    
    private static JdbcAdapter jdbcAdpt;
}
