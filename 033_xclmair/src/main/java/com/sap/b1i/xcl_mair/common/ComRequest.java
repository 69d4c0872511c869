package com.sap.b1i.xcl_mair.common;

import java.io.Serializable;

/**
 * Marker of the requests parsed from the inbound payload; kept in the log until commit.
 */
public interface ComRequest extends Serializable {
}
