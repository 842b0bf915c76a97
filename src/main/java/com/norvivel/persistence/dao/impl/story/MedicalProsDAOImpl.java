/*
 * Repository for MedicalPros that also aggregates story ratings for a set of conditions. Three
 * queries share one shape: stories whose phenotypeMimNumber equals any given number are joined
 * through their tags to medical pros, then grouped and counted by a name and the pro's effect.
 * Each result row is therefore a count, a name and an effect. The name comes from the linked
 * facility, from the pro itself, or from the linked procedure.
 */
package com.norvivel.persistence.dao.impl.story;

import com.norvivel.persistence.customdaosupport.GenericHibernateDao;
import com.norvivel.persistence.dao.ProfileDAO;
import com.norvivel.persistence.dao.story.MedicalProsDAO;
import com.norvivel.persistence.models.story.MedicalPros;
import com.norvivel.persistence.models.story.Story;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class MedicalProsDAOImpl extends GenericHibernateDao<MedicalPros, Long> implements
        MedicalProsDAO {

    @Autowired
    private ProfileDAO profileDao;

    @Override
    public Long getID(MedicalPros entity) {
        return entity.getId();
    }


    @Override
    public List getRatedMedicalFacilityPerCondition(int[] phenotypeMimNumber) {

        Criteria crit = getCurrentSession().createCriteria(Story.class);

        // The disjunction ORs one equality per number, so {100, 200} filters on phenotypeMimNumber
        // = 100 or phenotypeMimNumber = 200.
        Disjunction or = Restrictions.disjunction();
        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
        }
        crit.add(or);
        // createAlias joins are inner joins, so stories lacking a tag, pro or facility drop out.
        // Rows come back as count, facility name and effect, sorted by name and then by effect.
        crit.createAlias("storyTag", "tag").createAlias("tag.medicalPro", "medPro").createAlias("medPro.medicalFacility", "medFacility").setProjection(Projections.projectionList().add(Projections.rowCount()).add(Projections.groupProperty("medFacility.name")).add(Projections.groupProperty("medPro.effect"))).addOrder(Order.asc("medFacility.name")).addOrder(Order.asc("medPro.effect"));

        return crit.list();
    }

    @Override
    public List getRatedMedicalHealthCarePerCondition(int[] phenotypeMimNumber) {

        Criteria crit = getCurrentSession().createCriteria(Story.class);

        Disjunction or = Restrictions.disjunction();
        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
        }
        crit.add(or);
        // Grouping is by the pro's full name rather than by a linked entity, so only the tag and
        // pro joins are needed.
        crit.createAlias("storyTag", "tag").createAlias("tag.medicalPro", "medPro").setProjection(Projections.projectionList().add(Projections.rowCount()).add(Projections.groupProperty("medPro.fullname")).add(Projections.groupProperty("medPro.effect"))).addOrder(Order.asc("medPro.fullname")).addOrder(Order.asc("medPro.effect"));

        return crit.list();
    }

    @Override
    public List getMedicalProcedurePerCondition(int[] phenotypeMimNumber) {

        Criteria crit = getCurrentSession().createCriteria(Story.class);

        Disjunction or = Restrictions.disjunction();
        for (int mimnum : phenotypeMimNumber) {
            or.add(Restrictions.eq("phenotypeMimNumber", mimnum));
        }
        crit.add(or);
        // Same shape, grouped by procedure name; the inner join leaves out stories whose pro has
        // no procedure.
        crit.createAlias("storyTag", "tag").createAlias("tag.medicalPro", "medPro").createAlias("medPro.medicalProcedure", "medProcedure").setProjection(Projections.projectionList().add(Projections.rowCount()).add(Projections.groupProperty("medProcedure.name")).add(Projections.groupProperty("medPro.effect"))).addOrder(Order.asc("medProcedure.name")).addOrder(Order.asc("medPro.effect"));

        return crit.list();
    }

}
