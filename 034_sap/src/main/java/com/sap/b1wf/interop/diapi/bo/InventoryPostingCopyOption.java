/*
 * Pairs a base document entry with a choice of which counted quantity to carry over. It is an
 * XStream-annotated bean whose setters register the alias name before storing the value.
 */
package com.sap.b1wf.interop.diapi.bo;

import com.sap.b1wf.interop.diapi.bo.impl.DIData;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InventoryPostingCopyOption")
public class InventoryPostingCopyOption extends DIData {
    /**
     * BaseEntry defaults to 0 and CopyOption to null until set.
     */
    @XStreamAlias("BaseEntry")
    private long BaseEntryField;
    @XStreamAlias("CopyOption")
    private CopyOptionType CopyOptionField;
    
    /**
     * The five individual-counter options and the team option are distinct constants. XStream
     * writes them by name, so renaming one changes the XML.
     */
    public enum CopyOptionType {
        ipcoNoCountersDiff,

        ipcoIndividual1CountedQuantity,

        ipcoIndividual2CountedQuantity,

        ipcoIndividual3CountedQuantity,

        ipcoIndividual4CountedQuantity,

        ipcoIndividual5CountedQuantity,

        ipcoTeamCountedQuantity,
    }

    /**
     * @return Base document entry.
     */
    public long getBaseEntry() {
        return BaseEntryField;
    }

    public void setBaseEntry(long value) {
        registerChangedField("BaseEntry");
        this.BaseEntryField = value;
    }

    /**
     * @return Copy option.
     */
    public CopyOptionType getCopyOption() {
        return CopyOptionField;
    }

    public void setCopyOption(CopyOptionType value) {
        registerChangedField("CopyOption");
        this.CopyOptionField = value;
    }
}
