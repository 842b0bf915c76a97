/*
 * Declares per-profile queries for notebook records, on top of generic data access for records
 * keyed by Long.
 */
package com.norvivel.persistence.dao.notebook;

import com.norvivel.persistence.customdaosupport.GenericDao;
import com.norvivel.persistence.models.notebook.NotebookRecord;
import com.norvivel.persistence.models.notebook.NotebookTypeEnum;

import java.util.List;

public interface NotebookRecordDAO extends GenericDao<NotebookRecord, Long> {
    public List<NotebookRecord> getRecords(long profileId);

    /**
     * Same profile lookup as getRecords, narrowed by a notebook type.
     */
    public List<NotebookRecord> getRecordsByType(long profileId, NotebookTypeEnum type);

    boolean hasRecords(long profileId);
}
