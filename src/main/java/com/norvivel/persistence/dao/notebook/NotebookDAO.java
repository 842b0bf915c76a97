/*
 * Long-keyed Notebook data access, adding a single-notebook lookup by profile id.
 */
package com.norvivel.persistence.dao.notebook;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.notebook.Notebook;

public interface NotebookDAO extends GenericDao<Notebook, Long> {
	Notebook findNotebook(long profileId);
}
