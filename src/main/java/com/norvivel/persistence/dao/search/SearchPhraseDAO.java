/*
 * Long-keyed SearchPhrase data access with only the inherited generic operations.
 */
package com.norvivel.persistence.dao.search;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.search.SearchPhrase;

public interface SearchPhraseDAO extends GenericDao<SearchPhrase, Long> {
}
