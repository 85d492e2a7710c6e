/*
 * Contract for turning one Resource into another with the help of a ServiceManager.
 */
package app.norrelio.transform;

import resource.Resource;

import services.ServiceManager;

public interface ValueTransform {

    Resource transform(Resource input, ServiceManager services);
}
