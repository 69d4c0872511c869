package com.sap.b1i.coordservice;

import java.io.Serializable;

/**
 * An entry of a MiniSpace; entries are stored and read as copies.
 */
public interface SpaceEntry extends Serializable {
}
