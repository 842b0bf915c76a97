/*
 * Binds the tpcserver XML root's graphs_aggregation attribute to a boolean field through field
 * access.
 */
package com.norvivel.persistence.models.tpc.server;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "tpcserver")
@XmlAccessorType(XmlAccessType.FIELD)
public class TpcServer {
    /**
     * Starts as true, and unmarshalling replaces it only when the attribute appears in the XML.
     */
    @XmlAttribute(required = true, name = "graphs_aggregation")
    protected boolean graphsAggregation = true;

    public boolean isGraphsAggregation() {
        return graphsAggregation;
    }

    public void setGraphsAggregation(boolean graphsAggregation) {
        this.graphsAggregation = graphsAggregation;
    }
}
