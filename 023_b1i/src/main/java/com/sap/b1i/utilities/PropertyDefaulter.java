package com.sap.b1i.utilities;

import java.util.Properties;

// -----------------------------------------------------------------------------
/** This interface can be used in the context of reading properties from file
    (or system properties), in order to allow that those classes that use 
    properties to realize certain functions, can set default values for those
    properties that have not been set by the external, effective Properties
    provider.
    <br>
    Obviously the class that implements this interface must also use the 
    default values in its regular code to cover the empty property case.

*/
public interface PropertyDefaulter {
  /** Sets default values if the property is not defined in the passed 
      properties set. There might be cases where a default setting is only
      allowed once, depending on the actual use case. This scenario would
      occur if properties of different SE-instances shall have different
      default fallbacks.
  */
  void setDefaults(Properties properties);
}
