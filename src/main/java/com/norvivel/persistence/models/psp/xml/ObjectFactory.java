/*
 * Registered with JAXB through @XmlRegistry, with one factory method per level from PSP down to
 * the nested TargetStory, each returning a new empty instance.
 */
package com.norvivel.persistence.models.psp.xml;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB needs a public no-argument constructor to instantiate this registry.
     */
    public ObjectFactory() {
        
    }

    public PSP createPSP() {
        return new PSP();
    }

    public PSP.Condition createPSPCondition() {
        return new PSP.Condition();
    }

    public PSP.Condition.Story createPSPConditionStory() {
        return new PSP.Condition.Story();
    }

    public PSP.Condition.Story.TargetStory createPSPConditionStoryTargetStory() {
        return new PSP.Condition.Story.TargetStory();
    }

}
