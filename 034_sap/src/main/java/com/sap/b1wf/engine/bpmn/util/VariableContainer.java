/*
 * Stores named workflow variables, each with a value and the subject reference it belongs to, in a
 * map keyed by variable name. setVariable creates an entry only when a subject is given and
 * otherwise just updates an existing value; the getters return null for unknown names.
 */
package com.sap.b1wf.engine.bpmn.util;

import com.sap.b1wf.engine.log.LogHelper;

import java.util.Hashtable;
import java.util.Map;

/**
 * Collection of {@linkplain InternalVariable}
 * 
 **/
public class VariableContainer implements Stringifiable {
	/**
	 * A Hashtable, so a null variable name throws NullPointerException in every method that looks
	 * it up.
	 */
	private Map<String, InternalVariable> values = new Hashtable<String, InternalVariable>();

	/**
	 * Sets the <code>value</code> connected to the <code>name</code>. If the variable does not exist,
   * then a new item is added to the list, but both subject item ref and name should be
   * provided. If the variable exists, then only the value is updated and no other parameters are touched.
	 * 
	 * @param name
	 *            name of the variable
	 * @param value
	 *            value of the variable
	 */
	public void setVariable(String name, String itemSubject, Object value) {
		LogHelper.getInstance().logDebug(VariableContainer.class, "setVariable", String.format("setVariable[%s](%s=%s)", itemSubject, name, value));
    // use the internal implementation, if based on current value the value is changed
    if(values.containsKey(name)) {
      // For an existing name only the value changes; the itemSubject argument is ignored, even
      // when it differs from the stored one.
      InternalVariable v = values.get(name);
      v.setValue(value);
    }
    else if(null != itemSubject && !itemSubject.isEmpty()) {
      // create a new variable for the value
      InternalVariable v = new InternalVariable();
      // This branch runs only for a new name with a non-empty subject, so setVariable("x", null,
      // 5) on a container without "x" stores nothing at all.
      v.setName(name);
      v.setSubjectRef(itemSubject);
      v.setValue(value);
      // add to the variables
      values.put(name, v);
    }
	}
	
	/**
	 * Returns the value of the variable with the specified name.
	 * 
	 * @param name
	 *            name of the variable
	 * @return the value of the variable
	 */
	public Object getVariable(String name) {
		// Returns null both for an unknown name and for a variable whose stored value is null;
		// hasVariable tells the two apart.
		if(!values.containsKey(name))
			return null;
		return values.get(name).getValue();
	}
  
  /**
   * Retrieves the name of the object reference, if it exists.
   * Fow now only the name is retrieved.
   * @param name
   * @return
   */
  public String getItemSubject(String name) {
    // Same null-for-unknown rule as getVariable.
    if(!values.containsKey(name))
      return null;
    return values.get(name).getSubjectRef();
  }
	
	/**
	 * If all variables are unassigned, returns true. Otherwise returns false.
	 * 
	 * @return boolean, check if the variables are empty
	 */
	public boolean isEmpty() {
		// True only when no names are stored; a variable holding a null value still counts, so the
		// container is then not empty.
		return this.values.isEmpty();
	}

  public boolean hasVariable(String name) {
    return this.values.containsKey(name);
  }
	
	/**
	 * Returns an empty String.
	 */
	@Override
	public String toString() {
		return "";
	}

	@Override
	public void fromString(String serialized) {
	}
  
  /**
   * Internal representation of the variable as enhanced value.
   * The item subject and variable name is required to have valid
   * dynamic variables in B1.
   *
   */
  private static class InternalVariable {
    private String name;
    private Object value;
    private String subjectRef;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public Object getValue() {
      return value;
    }

    public void setValue(Object value) {
      this.value = value;
    }

    public String getSubjectRef() {
      return subjectRef;
    }

    public void setSubjectRef(String subjectRef) {
      this.subjectRef = subjectRef;
    }
  }
}
