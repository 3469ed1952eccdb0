/*
 * Assigns a LordeDorRepository to a CourseServiceImpl, taking it from a Dagger Provider held since
 * construction and fetching it once per injectMembers call.
 */
package com.lordedor.service.impl;

import com.lordedor.data.repository.LordeDorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CourseServiceImpl_MembersInjector implements MembersInjector<CourseServiceImpl> {
  private final Provider<LordeDorRepository> repositoryProvider;

  public CourseServiceImpl_MembersInjector(Provider<LordeDorRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<CourseServiceImpl> create(Provider<LordeDorRepository> repositoryProvider) {
    return new CourseServiceImpl_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(CourseServiceImpl instance) {
    // The null check runs before the provider is touched, so a missing target never triggers a
    // repository lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A repeated call replaces the field with whatever the provider returns at that moment.
    instance.repository = repositoryProvider.get();
  }

}
