package com.norvivel.persistence.jobs;

import com.norvivel.persistence.models.Conditions;
import com.norvivel.persistence.models.Gene;
import com.norvivel.persistence.models.Link;
import com.norvivel.persistence.models.Mutation;
import com.norvivel.persistence.models.Profile;
import com.norvivel.persistence.models.story.Story;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Builders of the profile, statistics and reference job tests: rows saved as they are, fresh MIM
 * numbers, conditions with a gene and its mutations, stories and follow links.
 */
public abstract class ProfileJobsBase extends JobTest {
  private static final AtomicInteger MIM = new AtomicInteger(800000);

  protected static int mim() {
    return MIM.incrementAndGet();
  }

  /** A condition of a fresh MIM number with one gene of that name carrying these mutations. */
  protected Conditions condition(String gene, String... mutations) {
    Conditions condition = condition(mim());
    Gene g = new Gene();
    g.setName(gene);
    for (String name : mutations) {
      Mutation mutation = new Mutation();
      mutation.setName(name);
      g.getMutations().add(save(mutation));
    }
    condition.getGenes().add(save(g));
    return condition;
  }

  /** A story of the profile created at midnight of the day, e.g. "2022-01-02". */
  protected Story story(Profile profile, String day, int hidden) {
    Story story = new Story();
    story.setProfile(profile);
    story.setCreateTime(Timestamp.valueOf(day + " 00:00:00"));
    story.setHidden(hidden);
    profile.getStory().add(story);
    return save(story);
  }

  protected Link link(Profile from, Profile to, boolean haspair) {
    Link link = new Link();
    link.setProfileIdFrom(from.getId());
    link.setProfileId(to.getId());
    link.setHaspair(haspair);
    return save(link);
  }

  protected static List<Long> ids(List<Profile> profiles) {
    return profiles.stream().map(Profile::getId).collect(Collectors.toList());
  }

  protected static Set<Object> set(Object... values) {
    return new HashSet<Object>(Arrays.asList(values));
  }

  protected static <T> Set<Object> set(Collection<T> rows, Function<T, Object> value) {
    return rows.stream().map(value).collect(Collectors.toSet());
  }
}
