/*
 * Abstract base for query conditions that render themselves as SQL text.
 */
package com.sap.b1wf.engine.entity.condition;

import com.sap.b1wf.engine.entity.util.SqlStringifiable;

public abstract class Condition implements SqlStringifiable {
}
