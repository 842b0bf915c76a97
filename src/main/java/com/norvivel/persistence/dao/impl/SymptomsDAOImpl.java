/*
 * Implements the Symptoms repository on the generic Hibernate base and adds an autocomplete lookup
 * that works over any mapped entity. getAutocompleteItems first resolves a field to its column,
 * then rejects non-identifier names, then runs native SQL against the entity's table.
 */
package com.norvivel.persistence.dao.impl;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.SymptomsDAO;
import com.norvivel.persistence.models.symptoms.Symptoms;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Table;

import org.springframework.stereotype.Repository;

@Repository("rootSymptomsDAOImpl")
public class SymptomsDAOImpl extends GenericHibernateDao<Symptoms,Long> implements SymptomsDAO {


    @Override
    public Long getID(Symptoms entity) {
        // Narrows the entity's id to a primitive long, which is then boxed to the Long key type.
        return (long) entity.getId();
    }

    @Override
    public List<String> getAutocompleteItems(Class model, String fieldName) {
        // use the mapped column name when the field declares one
        try {
            // Only fields declared on model itself are found. For a missing field, the exceptions
            // are printed and fieldName is used unchanged as the column name.
            Field fld = model.getDeclaredField(fieldName);
            Column col = fld.getAnnotation(Column.class);
            if(col!=null){
                String colname = col.name();
                if(colname != null && !colname.isEmpty())
                    fieldName=colname;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // the column name is put into the SQL text, so only plain identifiers are accepted
        if(!fieldName.matches("[A-Za-z_][A-Za-z0-9_]*"))
            return Collections.emptyList();

        // For SymptomsAbdomen and "other", which has no @Column, this builds SELECT DISTINCT other
        // FROM symptoms_abdomen WHERE other IS NOT NULL ORDER BY other ASC.
        String sql_query = "SELECT DISTINCT "+fieldName+" FROM "+((Table)model.getAnnotation(Table.class)).name()+" WHERE "+fieldName + " IS NOT NULL ORDER BY "+fieldName + " ASC";
        return getCurrentSession().createSQLQuery(sql_query).addScalar(fieldName).list();
    }
}
