package com.base.injection.component;

import android.content.Context;

import com.base.injection.module.AppModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent: one Context for the whole app, taken from AppModule and kept
 * (Singleton) after the first get.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> providesContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providesContextProvider =
        DoubleCheck.provider(new AppModuleProvidesContextProvider(builder.appModule));
  }

  @Override
  public Context context() {
    return providesContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * AppModule has no default: it holds the Application, so build fails without it.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Calls the module's @Provides method on each get; DoubleCheck above keeps the first result.
   */
  private static class AppModuleProvidesContextProvider implements Provider<Context> {
    private final AppModule module;

    AppModuleProvidesContextProvider(AppModule module) {
      this.module = module;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
