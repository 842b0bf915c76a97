/*
 * Maps a "groups" XML root to a list of condition groups through JAXB, and finds a group among
 * those whose id appears in a given array. Both lookups scan the list in order and return the
 * first match, or null.
 */
package com.norvivel.persistence.models.conditiongroups.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.lang3.ArrayUtils;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name="groups")
public class Groups 
{
    /**
     * JAXB fills this field directly, one Group per "group" element, in document order.
     */
    @XmlElement(name = "group", type=Group.class)
    private List<Group> groups = new ArrayList<Group>();

    public List<Group> getGroups() 
    {
        return groups;
    }

    public void setGroups(List<Group> groups) 
    {
        this.groups = groups;
    }
    
    public Group getGroupByMimNumber(int phenotypeMimNumber, int[] groupId)
    {
        for(Group gr : groups)
        {
            // Groups whose id is not in groupId are skipped before their items are examined.
            if(ArrayUtils.contains(groupId, gr.getId()))
            {
                for(GroupItem item : gr.getGroupItems())
                {
                    if(item.getPhenotypeMimNumber() == phenotypeMimNumber)
                        return gr;
                }
            }
        }
        // Reached when no allowed group has an item with that MIM number.
        return null;
    }
    
    public Group getGroupByName(String name, int[] groupId)
    {
        for(Group gr : groups)
        {
            // The id test runs first, so names of disallowed groups are never compared.
            if(ArrayUtils.contains(groupId, gr.getId()) && gr.getName().equals(name))
            {
                return gr;
            }
        }
        return null;
    }

}
