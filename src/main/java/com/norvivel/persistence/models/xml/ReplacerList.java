package com.norvivel.persistence.models.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Class for recreating/holding the replacerlist xml.
 */
@XmlRootElement(name = "replacerlist")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReplacerList implements Cloneable{

    /**
     * List of replacer.
     */
    @XmlElement(name = "replacer")
    private List<Replacer> replacers;

    /**
     * Returns the live list, so changes made through it alter this object.
     */
    public List<Replacer> getReplacers() { return replacers; }

    public ReplacerList(){
        // Starts empty, so lookups before any replacer is added return null.
        replacers = new ArrayList<Replacer>();
    }

    /**
     * Method for getting specific replacer by mim-number.
     * @param mim mim-number
     * @return Replacer or null
     */
    public Replacer getReplacer(int mim) {
        // The first match in list order wins, and later replacers holding the same number are
        // never returned.
        for (Replacer rep: replacers) {
            if(rep.containes(mim))
                return rep;
        }
        return null;
    }

    /**
     * Method for getting specific replacer by name.
     * @param name name of replacer
     * @return Replacer or null
     */
    public Replacer getReplacer(String name) {
        for (Replacer rep: replacers) {
            // A null name matches nothing.
            if(rep.getName().equalsIgnoreCase(name))
                return rep;
        }
        return null;
    }

}
