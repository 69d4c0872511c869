/*
 * An ArrayList of Layer items, aliased as the Layers XML element, that adds no behavior of its
 * own.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;

@XStreamAlias("Layers")
public class Layers extends ArrayList<Layer> {
}
