package se.brarafen.cisp.app.usermanagement.model.util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

import se.brarafen.cisp.app.usermanagement.dto.BasicAccountDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;

/**
 * CISPBeanUtils.
 * 
 * All the utility methods used for accessing and modifying the JavaBeans using reflection APIs.
 * 
 */
public class CISPBeanUtils {

	/**
	 * Populates basicAccountDTO from the corresponding request class.
	 * 
	 * @param basicAccountDTO - DTO
	 * @param requestClassObject - request class
	 * @throws UserManagementServiceException - Internal server error exception
	 */
	@SuppressWarnings("unchecked")
	public static void requestToBasicAccountDTO(BasicAccountDTO basicAccountDTO,
			Object requestClassObject) throws UserManagementServiceException {

		List<ErrorSpec> errorList = new ArrayList<ErrorSpec>();

		try {
			Map map = PropertyUtils.describe(requestClassObject);
			BeanUtils.populate(basicAccountDTO, map);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			errorList.add(ErrorSpec.InternalServerError);

		} catch (InvocationTargetException e) {
			e.printStackTrace();
			errorList.add(ErrorSpec.InternalServerError);

		} catch (NoSuchMethodException e) {
			e.printStackTrace();
			errorList.add(ErrorSpec.InternalServerError);

		}

		if (!errorList.isEmpty()) {
			throw new UserManagementServiceException(errorList);
		}
	}

}
