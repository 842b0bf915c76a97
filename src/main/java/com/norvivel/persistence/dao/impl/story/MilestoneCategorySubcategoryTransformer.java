/*
 * Turns Hibernate result rows into a list of distinct MilestoneCategory objects, each trimmed to
 * subcategories for one condition or for none. transformTuple keeps the last element of each row,
 * the root entity. transformList then drops repeated instances and prunes subcategories, keeping
 * the first-seen order.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.models.story.MilestoneCategory;
import com.norvivel.persistence.models.story.MilestoneSubcategory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.hibernate.transform.ResultTransformer;

public class MilestoneCategorySubcategoryTransformer implements ResultTransformer {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Condition number a subcategory must carry to survive pruning; subcategories carrying 0 are
	 * kept as well.
	 */
	private int phenotypeMimNumber = 0;
	private boolean sort = false;

    public MilestoneCategorySubcategoryTransformer(int phenotypeMimNumber, boolean sort)
    {
    	this.phenotypeMimNumber = phenotypeMimNumber;
    	this.sort = sort;
    }

    
    public Object transformTuple(Object[] rowData, String[] aliasNames) 
    {
        // the root entity is the last element of the tuple,
        // so the overall list will be of type List<RootEntity> like normal
        return rowData[rowData.length-1];
    }
    @SuppressWarnings("rawtypes")
	public List transformList(List list) 
    {
        List result = new ArrayList(list.size());
        Set distinct = new HashSet();
        for (int i = 0; i < list.size(); i++) {
            Object entity = list.get(i);
            // Duplicates are found by reference, so the same loaded instance appearing in several
            // rows is kept once, while separate instances that are equal under equals() are all
            // kept.
            if (distinct.add(new Identity(entity))) {
            	
            	//we keep only the subcategories specifically describing this condition and the generic ones without condition link
            	if (entity instanceof	MilestoneCategory) {
            		MilestoneCategory currentcat = (MilestoneCategory) entity;
            		Iterator iter = currentcat.getMilestoneSubcategory().iterator();
            		while (iter.hasNext()){
            			MilestoneSubcategory subcat = (MilestoneSubcategory) iter.next();
            			// Example: with phenotypeMimNumber 5, subcategories numbered 0 and 5 stay,
            			// and one numbered 7 is removed through the iterator of the category's
            			// subcategory collection.
            			if (subcat.getPhenotypeMimNumber()!=0 && subcat.getPhenotypeMimNumber()!=phenotypeMimNumber){
            				iter.remove();    
            			}
            		}
            	}
                result.add(entity);
            }
        }
        return result;
    }
    
    /**
     * Wrapper whose equality and hash use object identity, never the wrapped entity's own equals
     * or hashCode.
     */
    private static final class Identity 
    {
        final Object entity;
        
        private Identity(Object entity) {
            this.entity = entity;
        }

        @Override
        public boolean equals(Object other) {
            return Identity.class.isInstance(other) && entity == ((Identity)other).entity;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(entity);
        }
    }
 }
