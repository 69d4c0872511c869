package com.sap.b1i.xcellerator;

public interface B1iAdapter
{
// delete all resources controlled by the adapter instance !!! Note that this 
// method is also the *FALLBACK BEHAVIOR* in the instance pool !!! 
// That means that if the adapter's internal state does not allow to  
// really close an instance, this method should report success

   void mustDestroy() throws XcelleratorException;
   
// return false, if this adapter instance is considered to be closed/dead
   
   boolean isUsable();

   void redo(Object redoInfo) throws XcelleratorException;
   
   void undo(Object undoInfo) throws XcelleratorException;

// used to extract unique name within the adapter, must NOT read from 
// adapter's configuration  

   String adapterName();

// used to extract version information

   String getVersion();

// used to check, whether the actual version of the adapter is compatible
// with the given version

   boolean isCompatibleTo(String testVersion);
}
