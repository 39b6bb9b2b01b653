package com.fenmenex.bounty.mvp.injection.component;

/**
 * The component of a project's page and of its map (ProjectMapComponentImpl).
 */
public interface ProjectMapComponent extends InjectionComponent {
}
