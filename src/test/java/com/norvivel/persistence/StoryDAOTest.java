/*
 * Runs the shared DAO test cycle against stories, using a single story fixture. getValidEntities
 * stores the story's tag and a set of works-for-me categories through their own DAOs, but leaves
 * the story itself for the inherited tests to create. change then edits the tag, so testUpdate has
 * a modification to compare.
 */
package com.norvivel.persistence;

import com.norvivel.persistence.dao.story.MilestoneDAO;
import com.norvivel.persistence.dao.story.StoryDAO;
import com.norvivel.persistence.dao.story.StoryTagDAO;
import com.norvivel.persistence.dao.story.WorksformeCategoryDAO;
import com.norvivel.persistence.models.story.MedicalPros;
import com.norvivel.persistence.models.story.Medicine;
import com.norvivel.persistence.models.story.Story;
import com.norvivel.persistence.models.story.StoryTag;
import com.norvivel.persistence.models.story.StoryType;
import com.norvivel.persistence.models.story.WorksformeCategory;
import com.norvivel.persistence.models.story.WorksformeSubcategory;

import java.sql.Timestamp;

import org.springframework.beans.factory.annotation.Autowired;

public class StoryDAOTest extends SpringDaoTest<Long, StoryDAO, Story> {
     @Autowired
     private StoryDAO storyDao;
     @Autowired
     private StoryTagDAO storyTagDao;
     @Autowired
     private WorksformeCategoryDAO wfmCategoryDao;
     @Autowired
     private MilestoneDAO milestoneDao;

     @Override
     public StoryDAO getDao() {
          return storyDao;
     }

     @Override
     public Story[] getValidEntities() {
          // The tag and story point at each other before the tag is stored; the medicine is
          // attached only after that create call.
          Story st = new Story(1L);
          st.setCreateTime(new Timestamp(System.currentTimeMillis()));

          StoryTag stag = new StoryTag();
          stag.setType(StoryType.General);
          stag.setTitle("title");
          st.setStoryTag(stag);
          stag.setStory(st);
          storyTagDao.create(stag);

          Medicine mm = new Medicine();
          mm.setName("sss");
          mm.setEffect("1");
          stag.setMedicine(mm);

          // Five categories, myname0 to myname4, all with profile id 1. Each holds five
          // subcategories, mynamesub0 to mynamesub4, with profile ids 1 to 5 (y + 1). That makes
          // 25 subcategories, each linked back to its category before the category is passed to
          // create.
          for (int i=0;i<5;i++) {
               WorksformeCategory cat = new WorksformeCategory();
               cat.setName("myname"+i);

               cat.setProfileId(1L);
               for(int y=0;y<5;y++) {
                    WorksformeSubcategory subc = new WorksformeSubcategory();
                    subc.setName("mynamesub" + y);
                    subc.setWorksformeCategory(cat);
                    subc.setProfileId(y+1);
                    cat.addWorksformeSubcategory(subc);
               }

               wfmCategoryDao.create(cat);
          }

          // Both query results are discarded; these calls only run the queries.
          milestoneDao.findAll();

          wfmCategoryDao.findAll(1L);

          // A single element, so getValidEntity and every inherited test use this story.
          return new Story[]{st};
     }

     @Override
     public Story[] getInvalidEntities() {
          return null;
     }

     @Override
     public Long getIdFor(Story story) {
          return story != null ? story.getId() : null;
     }

     @Override
     public void change(Story story) {
          // Changes the tag's title and attaches a newly constructed MedicalPros, which testUpdate
          // then expects to read back after update.
          story.getStoryTag().setTitle("Hello");
          MedicalPros pros = new MedicalPros();
          story.getStoryTag().setMedicalPro( pros );
     }
}
